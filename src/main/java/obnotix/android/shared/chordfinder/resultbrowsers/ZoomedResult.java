/*
 * Screen for one zoomed chord fingering. onCreate reads the fingering list, chord, instrument and
 * start index from the intent and finds the diagram fragment. refreshFragment pushes the fingering
 * at fingeringIndex into that fragment and sets the favorite box to match. onStart hands this
 * activity to ResultNavigationListener with codes 0 and 1 for next and previous, and to
 * FavoriteCheckedListener for the box. The share action renders and shares the fingering on
 * screen.
 */
package obnotix.android.shared.chordfinder.resultbrowsers;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.albemex.MainMenuActivity;
import app.albemex.util.MapsKt;
import app.ui.ResultNavigationListener;

import browsing.FavoriteCheckedListener;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.database.FavoritesManager;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;

/**
 * One fingering of a result grid, zoomed; next and previous step through the grid's fingerings.
 */
public class ZoomedResult extends MainMenuActivity {

    public ArrayList<ChordFingering> chordFingerings;
    /**
     * This is the index into chordFingerings of the fingering shown. refreshFragment and the share
     * action both read it, so it must stay within the list.
     */
    public int fingeringIndex;
    public Chord chord;
    public Instrument instrument;
    /**
     * The fragment is found by id in the layout, so it exists once setContentView has run;
     * refreshFragment writes into it.
     */
    public ZoomedChordFingeringFragment fragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoomedresult);

        Intent intent = getIntent();
        chordFingerings = intent.getParcelableArrayListExtra("intent_extra_chordfingerings");
        chord = (Chord) intent.getParcelableExtra("intent_extra_chord");
        instrument = (Instrument) intent.getParcelableExtra("intent_extra_instrument");
        // The tapped diagram's index in the grid
        fingeringIndex = intent.getIntExtra("cf_index", 0);

        FragmentManager fm = getSupportFragmentManager();
        fragment = (ZoomedChordFingeringFragment) fm.findFragmentById(R.id.zoomed_chordfingering_fragment);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.zoomedresult_menu, menu);
        // Inflates this screen's share item first, then lets MainMenuActivity add its own items.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // Shares an image of the fingering on screen in the fragment's display mode
            MapsKt.shareChordImage(this, MapsKt.renderChordShareBitmap(this, chord, instrument, chordFingerings.get(fingeringIndex), fragment.displayMode));
        }
        // Every item, share included, still goes on to MainMenuActivity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        // The box is set before its listener is attached, so showing a fingering stores nothing.
        refreshFragment();
        ((Button) findViewById(R.id.Button_Next)).setOnClickListener(new ResultNavigationListener(this, 0));
        ((Button) findViewById(R.id.Button_Previous)).setOnClickListener(new ResultNavigationListener(this, 1));
        ((CheckBox) findViewById(R.id.favorite_button)).setOnCheckedChangeListener(new FavoriteCheckedListener(this, 1));
        super.onStart();
    }

    public final void refreshFragment() {
        // This throws when fingeringIndex is outside the list, e.g. a cf_index of 5 with three
        // fingerings.
        ChordFingering chordFingering = chordFingerings.get(fingeringIndex);
        CheckBox checkBox = (CheckBox) findViewById(R.id.favorite_button);
        // The favorite lookup is keyed by the instrument, the chord's text and the fingering.
        checkBox.setChecked(FavoritesManager.isFavorite(instrument, chord.toString(), chordFingering));

        fragment.chord = chord;
        fragment.instrument = instrument;
        fragment.chordFingering = chordFingering;
        // The fields are set before updateDiagram so that the diagram draws the new fingering.
        fragment.updateDiagram();
    }
}
