/*
 * Shows one favorite chord of a stored instrument configuration at a time in a zoomed fragment. It
 * lets the user step through that configuration's favorites, toggle the favorite mark and share a
 * rendered image. onCreate loads the configuration named by the dbinstrumentconfig_id extra,
 * parses its favorites into two parallel lists and takes the starting position from cf_index.
 * onStart then displays that position through showCurrentChord and wires the navigation buttons
 * and the favorite checkbox. currentChord and currentFingering follow chordIndex so the share
 * action can use them.
 */
package obnotix.android.shared.chordfinder.favorites;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.albemex.MainMenuActivity;

import browsing.NavigationClickListener;
import browsing.FavoriteCheckedListener;

import app.albemex.util.MapsKt;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.database.DBFavoriteChord;
import obnotix.android.shared.chordfinder.database.DBInstrumentConfiguration;
import obnotix.android.shared.chordfinder.database.FavoritesManager;
import obnotix.android.shared.chordfinder.resultbrowsers.ZoomedChordFingeringFragment;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;

public class ZoomedFavoriteBrowser extends MainMenuActivity {

    /**
     * chords and chordFingerings are parallel: index i in both comes from the same
     * DBFavoriteChord, in getFavoriteChords order.
     */
    public ArrayList<Chord> chords;
    public ArrayList<ChordFingering> chordFingerings;
    public int chordIndex;
    public Instrument instrument;
    public DBInstrumentConfiguration configuration;
    public Chord currentChord;
    public ChordFingering currentFingering;
    public ZoomedChordFingeringFragment fragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoomedresult);

        // -1 marks a missing extra; the activity then closes before any list or the fragment is
        // set up.
        long id = getIntent().getLongExtra("dbinstrumentconfig_id", -1L);

        if (id == -1L) {
            finish();
            return;
        }
        configuration = DBInstrumentConfiguration.findByID(id);
        instrument = configuration.convertToNewInstrument();

        chords = new ArrayList();
        chordFingerings = new ArrayList();
        List<DBFavoriteChord> favoriteChords = configuration.getFavoriteChords();
        for (DBFavoriteChord favorite : favoriteChords) {
            chords.add(Chord.parse(favorite.chord));
            chordFingerings.add(ChordFingering.parse(favorite.chordfingering));
        }

        // Defaults to the first favorite when cf_index is absent.
        chordIndex = getIntent().getIntExtra("cf_index", 0);
        FragmentManager fm = getSupportFragmentManager();

        // The fragment is declared in the zoomedresult layout and found by id, so setContentView
        // must run first.
        fragment = (ZoomedChordFingeringFragment) fm.findFragmentById(R.id.zoomed_chordfingering_fragment);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.zoomedresult_menu, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // Uses the chord and fingering last set by showCurrentChord and the fragment's current
            // display mode, so the image matches what is on screen.
            Bitmap shareImage = MapsKt.renderChordShareBitmap(ZoomedFavoriteBrowser.this, currentChord, instrument, currentFingering, fragment.displayMode);

            MapsKt.shareChordImage(ZoomedFavoriteBrowser.this, shareImage);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        // On the first start the chord is shown before FavoriteCheckedListener is attached, so the
        // initial setChecked in showCurrentChord is not passed to it.
        showCurrentChord();
        ((Button) findViewById(R.id.Button_Next)).setOnClickListener(new NavigationClickListener(this, 0));
        ((Button) findViewById(R.id.Button_Previous)).setOnClickListener(new NavigationClickListener(this, 1));
        ((CheckBox) findViewById(R.id.favorite_button)).setOnCheckedChangeListener(new FavoriteCheckedListener(this, 0));
        super.onStart();
    }

    /**
     * Reads the pair at chordIndex and sets the checkbox from FavoritesManager's lookup by
     * instrument, chord text and fingering. It then pushes all three values into the fragment
     * before updateDiagram redraws it.
     */
    public final void showCurrentChord() {
        currentChord = (Chord) chords.get(chordIndex);
        currentFingering = (ChordFingering) chordFingerings.get(chordIndex);

        CheckBox checkBox = (CheckBox) findViewById(R.id.favorite_button);
        boolean isFavorite = FavoritesManager.isFavorite(instrument, currentChord.toString(), currentFingering);
        checkBox.setChecked(isFavorite);

        fragment.chord = currentChord;
        fragment.instrument = instrument;
        fragment.chordFingering = currentFingering;
        fragment.updateDiagram();
    }
}
