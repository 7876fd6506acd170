/*
 * Sets up an interactive fretboard and displays chord lists passed to showChords. onCreate binds
 * the chord text views and the play and thrash buttons, each wired to a ReverseButtonListener. It
 * also configures the Neck with the app's instrument, interaction mode 1, the left-handed flag and
 * a FretboardCallback. showChords publishes a list to AppSettings and the preferences, then splits
 * it between the main and sub-chord views.
 */
package obnotix.android.shared.chordfinder.finders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.startup.AppContextHolder;

import java.util.ArrayList;

import nl.obnotix.android.shared.fretboard.Neck;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;
import app.albemex.util.MapsKt;

import diagram.DiagramUtils;

import reverse.ReverseButtonListener;

import analytics.FretboardCallback;

import obnotix.android.chordfinder.R;
import obnotix.apollo.base.Chord;

public class ReverseChordFinder extends MainMenuActivity {
    /**
     * Position of the chord placed in the main display; the remaining chords go to the sub-chord
     * line.
     */
    public static final int DEFAULT_INDEX = 0;
    public Neck neck;
    public TextView chordDisplay;
    public TextView subChordsDisplay;
    public ImageView playButton;
    public ImageView thrashButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reverse_finder_fretboard);
        setActivityTitle(getString(R.string.reverse_chords));
        setNavigationIconRes(R.drawable.arrow_back);
        neck = findViewById(R.id.fretboardNeck);
        chordDisplay = findViewById(R.id.reverse_chorddisplay);
        playButton = findViewById(R.id.play_button);
        playButton.setVisibility(View.VISIBLE);
        subChordsDisplay = findViewById(R.id.reverse_chorddisplay_subchords);
        chordDisplay.setOnClickListener(new ReverseButtonListener(this, 2));
        playButton.setOnClickListener(new ReverseButtonListener(this, 0));

        thrashButton = findViewById(R.id.thrash_button);
        thrashButton.setVisibility(View.VISIBLE);
        thrashButton.setOnClickListener(new ReverseButtonListener(this, 1));

        neck.instrument = AppSettings.getInstrument();
        neck.interactionMode = 1;
        neck.callback = new FretboardCallback(this, 8);
        neck.leftHanded = AppSettings.isLeftHanded();
    }

    @Override
    public final void onStart() {
        // Reads the shared application context before starting.
        Context context = AppContextHolder.appContext;
        super.onStart();
    }

    /**
     * With [C, Am, Em], key_rfr gets "C,Am,Em", chordDisplay shows C and subChordsDisplay shows
     * "Am, Em". An empty list clears both views but still stores the list and notifies.
     */
    public final void showChords(ArrayList<Chord> chords) {
        // A copy, so the result grid keeps the first chord that is taken off below.
        AppSettings.chords = new ArrayList(chords);

        // commit writes synchronously, so the stored list is persisted before notifyDataChanged
        // runs.
        AppSettings.getDefaultPreferences().edit().putString("key_rfr", MapsKt.joinWithSeparator(chords, ",")).commit();

        AppSettings.notifyDataChanged();

        if (chords.size() >= 1) {
            // Removes the first chord from the caller's list only; the settings keep their copy.
            Chord firstChord = (Chord) chords.remove(DEFAULT_INDEX);

            chordDisplay.setText(DiagramUtils.formatChordText(ReverseChordFinder.this, firstChord.toString()));
            // A single chord blanks the sub-chord line, so no text from an earlier result remains.
            if (chords.size() > 0) {
                String subChordsString = MapsKt.joinWithSeparator(chords, ", ");

                subChordsDisplay.setText(DiagramUtils.formatChordText(ReverseChordFinder.this, subChordsString));
            } else {
                subChordsDisplay.setText("");
            }
        } else {
            chordDisplay.setText("");
            subChordsDisplay.setText("");
        }
    }
}
