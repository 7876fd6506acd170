/*
 * Shows each instrument configuration returned by getAllWithFavorites as a header line followed by
 * a three-column table of small fingering diagrams for its favorite chords. onCreate binds
 * favoritesLayout and calls reloadFavorites, which clears the list and rebuilds it from the
 * database. onActivityResult calls reloadFavorites again, so the list is rebuilt whenever a
 * started activity returns. Each diagram cell is tagged with its configuration and given its
 * favorite index as id before a ManualButtonListener is attached.
 */
package obnotix.android.shared.chordfinder.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import listeners.ManualButtonListener;

import app.startup.AppContextHolder;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;
import app.albemex.util.MapsKt;

import diagram.DiagramUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.database.DBFavoriteChord;
import obnotix.android.shared.chordfinder.database.DBInstrumentConfiguration;
import obnotix.android.shared.chordfinder.visualizer.ChordFingeringDiagram;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class FavoritesListActivity extends MainMenuActivity {

    /**
     * Container filled by reloadFavorites; for each configuration it holds one header view
     * followed by one TableLayout.
     */
    public LinearLayout favoritesLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites_list);
        setActivityTitle(getString(R.string.favorites));
        setNavigationIconRes(R.drawable.arrow_back);
        favoritesLayout = findViewById(R.id.favorites_linearlayout);
        reloadFavorites();
    }

    @Override
    public final void onStart() {
        // Reads the shared application context before starting.
        Context context = AppContextHolder.appContext;
        super.onStart();
    }

    /**
     * Clearing first keeps repeated calls from stacking duplicate sections. Configurations are
     * sorted by their natural ordering, so sections follow that order rather than the order the
     * query returns.
     */
    public final void reloadFavorites() {
        favoritesLayout.removeAllViews();
        List<DBInstrumentConfiguration> allInstruments = DBInstrumentConfiguration.getAllWithFavorites();
        Collections.sort(allInstruments);

        Iterator<?> iterator = allInstruments.iterator();
        while (iterator.hasNext()) {
            DBInstrumentConfiguration instrument = (DBInstrumentConfiguration) iterator.next();
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.favorites_header, null);
            TextView headerTextView = layout.findViewById(R.id.favorites_header_textview);
            // Tuning.parse only gets the note string, so the name is copied over on the next line
            // before the header text uses it.
            Tuning tuning = Tuning.parse(instrument.tuning.notes);

            tuning.name = instrument.tuning.name;
            // Header text is the instrument name, then " - capo N" only when capo is nonzero, a
            // newline, and the tuning name with its notes joined by "-" in the order the
            // left-handed setting selects. With capo 0 the first line is the bare name.
            headerTextView.setText(DiagramUtils.formatChordText(FavoritesListActivity.this, "" + instrument.instrument.name + (instrument.capo == 0 ? "" : (" - capo " + instrument.capo)) + "\n" + tuning.name + " " + MapsKt.joinWithSeparator(tuning.getNotes(AppSettings.isLeftHanded()), "-")));
            favoritesLayout.addView(layout);

            List<DBFavoriteChord> favorites = instrument.getFavoriteChords();
            final TableLayout favoritesTable = new TableLayout(FavoritesListActivity.this);
            // Converted once per configuration and shared by every diagram in this table.
            Instrument instrumentCopy = instrument.convertToNewInstrument();

            int cfIndex = 0;
            // Row count is the ceiling of favorites / 3: seven favorites give 7/3 + 1 = 3 rows,
            // the last holding one cell, while six give 2 rows with nothing added.
            for (int i = 0, count = favorites.size() / 3 + (favorites.size() % 3 == 0 ? 0 : 1); i < count; i++) {
                TableRow row = new TableRow(FavoritesListActivity.this);

                for (int j = 0; j < 3; j++) {
                    // Skips the empty slots of a short last row; once cfIndex passes the end,
                    // every remaining j in that row lands here too.
                    if (cfIndex >= favorites.size())
                        continue;
                    DBFavoriteChord favorite = (DBFavoriteChord) favorites.get(cfIndex);
                    LayoutInflater layoutInflater = getLayoutInflater();
                    LinearLayout chordLayout = (LinearLayout) layoutInflater.inflate(R.layout.favorites_chord_listing, null);
                    Chord favChord = Chord.parse(favorite.chord);
                    ChordFingering favFingering = ChordFingering.parse(favorite.chordfingering);

                    // The size argument is 95 dp converted to pixels for this screen's density.
                    chordLayout.addView(new ChordFingeringDiagram(this,
                            favFingering,
                            DiagramUtils.dpToPx(95.0F, FavoritesListActivity.this),
                            instrumentCopy,
                            favChord));
                    TextView textView = chordLayout.findViewById(R.id.favorites_chordlabel);

                    textView.setText(DiagramUtils.formatChordText(FavoritesListActivity.this, favChord.toString()));

                    // cfIndex runs across the whole table, not per row, so the id is the
                    // favorite's position in getFavoriteChords order, the same order
                    // ZoomedFavoriteBrowser uses to build its lists.
                    chordLayout.setTag(instrument);
                    chordLayout.setId(cfIndex);
                    chordLayout.setOnClickListener(new ManualButtonListener(this, 4));
                    row.addView(chordLayout);
                    cfIndex++;
                }

                favoritesTable.addView(row);
            }

            favoritesLayout.addView(favoritesTable);
        }
    }

    /**
     * Rebuilds regardless of requestCode or resultCode, so any returning activity refreshes the
     * list.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        reloadFavorites();
    }
}
