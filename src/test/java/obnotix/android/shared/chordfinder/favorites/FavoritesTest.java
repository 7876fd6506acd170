/*
 * Drives the favorites list through Robolectric: three guitar favorites are stored, two at capo 0
 * and one at capo 2, the list is opened from the dashboard, and each capo configuration is
 * expected to show as a header followed by a table of tiles. The capo 2 tile is then opened in the
 * zoomed browser and its favorite box is unticked. Handing RESULT_OK back to the list must rebuild
 * it without that group.
 */
package obnotix.android.shared.chordfinder.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.StartTest;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.database.FavoritesManager;
import obnotix.android.shared.chordfinder.visualizer.ChordFingeringDiagram;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void groupsByConfigurationAndUnfavoritedChordLeavesOnReturn() throws Exception {
        Activity dashboard = StartTest.start();
        Instrument guitar = DBInstrument.getInstrumentByName("Guitar").convertToInstrument();
        FavoritesManager.manageFavoriteChord(guitar, "C", ChordFingering.parse("x-3-2-0-1-0"), true);
        FavoritesManager.manageFavoriteChord(guitar, "G", ChordFingering.parse("3-2-0-0-0-3"), true);
        // The same Instrument is mutated after two saves, so the four-child layout below only
        // holds if those saves kept capo 0.
        guitar.capo = 2;
        FavoritesManager.manageFavoriteChord(guitar, "Am", ChordFingering.parse("x-0-2-2-1-0"), true);

        dashboard.findViewById(R.id.dashboard_favorites).performClick();
        ActivityController<FavoritesListActivity> list = Robolectric.buildActivity(FavoritesListActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        ViewGroup groups = list.get().favoritesLayout;
        // A header and a table of tiles per configuration, capo 0 first
        assertEquals(4, groups.getChildCount());
        TextView capoHeader = groups.getChildAt(2).findViewById(R.id.favorites_header_textview);
        assertTrue(capoHeader.getText().toString().startsWith("Guitar - capo 2"));
        // Child 1 is the capo 0 table, and C and G share its first row.
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) groups.getChildAt(1)).getChildAt(0);
        assertEquals(2, firstRow.getChildCount());
        // Child 3 is the capo 2 table, so its first tile is Am.
        ViewGroup amTile = (ViewGroup) ((ViewGroup) ((ViewGroup) groups.getChildAt(3)).getChildAt(0)).getChildAt(0);
        assertTrue(amTile.getChildAt(1) instanceof ChordFingeringDiagram);

        amTile.performClick();
        Intent browse = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        ZoomedFavoriteBrowser browser = Robolectric.buildActivity(ZoomedFavoriteBrowser.class, browse).setup().get();
        CheckBox favorite = browser.findViewById(R.id.favorite_button);
        assertTrue(favorite.isChecked());
        favorite.performClick();
        browser.finish();
        // Am was the only capo 2 favorite, so its header and table go, leaving two children.
        shadowOf(list.get()).receiveResult(browse, Activity.RESULT_OK, null);
        assertEquals(2, groups.getChildCount());
    }
}
