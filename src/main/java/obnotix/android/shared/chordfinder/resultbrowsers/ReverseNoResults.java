/*
 * Tells the user that no chord matched the notes of the saved fingering, and lists the distinct
 * pitch classes those notes contain. The instrument and the fingering come from AppSettings. The
 * notes are reduced to pitch classes in the order first seen, reversed in left-handed mode, and
 * appended to an HTML message.
 */
package obnotix.android.shared.chordfinder.resultbrowsers;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.startup.AppContextHolder;

import music.theory.Note;
import music.theory.PitchClass;

import java.util.ArrayList;
import java.util.Collections;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;

import obnotix.android.chordfinder.R;
import obnotix.albemex.instrumentation.Instrument;

public class ReverseNoResults extends MainMenuActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_results);

        TextView titleTextView = (TextView) findViewById(R.id.ChordName);
        titleTextView.setText("Results");

        TextView infoTextView = (TextView) findViewById(R.id.NoResultsInfo_TextView);
        final Instrument instrument = AppSettings.getInstrument();
        ArrayList<Note> notes = instrument.fingeringNotes(AppSettings.getChordFingering());
        ArrayList<PitchClass> pitches = new ArrayList<PitchClass>();

        // contains keeps only the first occurrence of each pitch class; notes E, B, E, G#, B, E
        // give E, B, G#.
        for (Note note : notes) {
            if(!pitches.contains(note.pitchClass)){
                pitches.add(note.pitchClass);
            }
        }

        // In left-handed mode the pitch list is reversed, so E, B, G# becomes G#, B, E.
        if(AppSettings.isLeftHanded()){
            Collections.reverse(pitches);
        }

        String info = "<b>No Results</b>" +
                "<br>Sorry, no chords found that match the given notes." +
                "<br>" +
                "<br><b>Unique Notes</b>" +
                "<br>";

        // Each pitch is followed by ", ", so E, B, G# is written as "E, B, G#, ".
        for (PitchClass pitch : pitches) {
            info += pitch.toString() + ", ";
        }

        infoTextView.setText(Html.fromHtml(info));
    }

    @Override
    public final void onStart() {
        Context context = AppContextHolder.appContext;
        super.onStart();
    }
}
