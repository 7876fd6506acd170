/*
 * Shows the chords that match a fingering the user entered on a diagram. The saved fingering and
 * the candidate chords are taken from AppSettings and given to a BrowserListAdapter that fills the
 * grid. Chord and instrument are also read from the intent extras into fields. In left-handed mode
 * the fingering is mirrored before it is passed on.
 */
package obnotix.android.shared.chordfinder.resultbrowsers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import app.startup.AppContextHolder;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;

import diagram.DiagramUtils;

import obnotix.android.chordfinder.R;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;

import app.ui.BrowserListAdapter;

public class ReverseDiagramResultBrowser extends MainMenuActivity {

    public Instrument instrument;
    public Chord chord;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultbrowser);
        //Intent receive data
        Intent intent = getIntent();

        chord = (Chord) intent.getParcelableExtra("intent_extra_chord");
        instrument = (Instrument) intent.getParcelableExtra("intent_extra_instrument");

        DiagramUtils.setupLayout(findViewById(R.id.LayoutContainer));
        TextView titleTextView = (TextView) findViewById(R.id.Title);
        titleTextView.setText("Results");

        GridView gridView = (GridView) findViewById(R.id.ResultGrid);

        //Saved chord fingering, mirrored in left-handed mode
        ChordFingering chordFingering = AppSettings.getChordFingering();
        if (AppSettings.isLeftHanded()) {
            // The mirroring happens before the adapter is built, so the adapter always receives
            // the already-mirrored fingering in left-handed mode.
            chordFingering = chordFingering.mirror();
        }

        // The activity is passed twice, once as context and once as the owning instance, together
        // with the list of chords from AppSettings to show in the grid.
        BrowserListAdapter resultAdapter = new BrowserListAdapter(this, ReverseDiagramResultBrowser.this, chordFingering, AppSettings.getChords());
        gridView.setAdapter(resultAdapter);

    }

    @Override
    public final void onStart() {
        Context context = AppContextHolder.appContext;
        super.onStart();
    }

}
