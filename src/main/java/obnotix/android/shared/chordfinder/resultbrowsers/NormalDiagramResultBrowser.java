/*
 * Shows a grid of chord fingerings found for one chord on one instrument. The fingerings, chord
 * and instrument arrive as parcelable intent extras and go to a BrowserListAdapter, which draws
 * the grid cells. The chord name, formatted by DiagramUtils, becomes the title. Until the user has
 * used zoom, a toast hints to tap a diagram. onResume asks the adapter to redraw, so the cells
 * reflect anything changed while the activity was in the background.
 */
package obnotix.android.shared.chordfinder.resultbrowsers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import app.startup.AppContextHolder;

import java.util.ArrayList;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;

import diagram.DiagramUtils;

import obnotix.android.chordfinder.R;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;

import app.ui.BrowserListAdapter;

public class NormalDiagramResultBrowser extends MainMenuActivity {
    /**
     * Kept as a field so that onResume can refresh the grid.
     */
    public BrowserListAdapter resultAdapter;
    public ArrayList<ChordFingering> chordFingerings;
    public Chord chord;
    public Instrument instrument;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Intent receive data
        Intent receiver_startIntent = getIntent();
        // The intent must carry all three extras; chord is dereferenced for the title straight
        // away.
        chordFingerings = receiver_startIntent.getParcelableArrayListExtra("intent_extra_chordfingerings");
        chord = (Chord) receiver_startIntent.getParcelableExtra("intent_extra_chord");
        instrument = (Instrument) receiver_startIntent.getParcelableExtra("intent_extra_instrument");

        setContentView(R.layout.resultbrowser);

        View container = findViewById(R.id.container_frame);
        DiagramUtils.setupLayout(container);
        setActivityTitle(DiagramUtils.formatChordText(this, chord.toString()));

        GridView gridView = (GridView) findViewById(R.id.ResultGrid);
        resultAdapter = new BrowserListAdapter(this, chordFingerings, instrument, chord);
        gridView.setAdapter(resultAdapter);

        if(!AppSettings.hasUsedZoom()){
            Toast.makeText(this, R.string.tap_on_a_diagram, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        Context context = AppContextHolder.appContext;
        super.onStart();
    }

}
