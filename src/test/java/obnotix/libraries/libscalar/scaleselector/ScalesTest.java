/*
 * Walks the scales screens: the dashboard opens the menu of scale types, picking the first type
 * opens ScaleSelector with that type's scales, and picking one sends its name back through both
 * screens. It also rebuilds the selector after its static scales list is cleared, and checks that
 * each ScaleType has a non-empty category list.
 */
package obnotix.libraries.libscalar.scaleselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.albemex.util.MapsKt;
import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.StartTest;
import scaletypes.ScaleType;

@RunWith(RobolectricTestRunner.class)
public class ScalesTest {
    @Test
    public void aScaleTypeListsItsScalesInTheFilesOrder() throws Exception {
        Activity dashboard = StartTest.start();
        dashboard.findViewById(R.id.dashboard_scales).performClick();
        ScaleMenu menu = Robolectric.buildActivity(ScaleMenu.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertEquals(List.of("Major", "HarmonicMinor", "MelodicMinor", "Pentatonic", "Blues"), StartTest.rows(menu));

        // The arguments are view, position and id; position 0 is Major, whose scales are listed
        // next.
        menu.getListView().performItemClick(null, 0, 0);
        Intent request = shadowOf(menu).getNextStartedActivity();
        ScaleSelector selector = Robolectric.buildActivity(ScaleSelector.class, request).setup().get();
        assertEquals(List.of("Ionian", "Dorian", "Phrygian", "Lydian", "Mixolydian", "Aeolian", "Locrian"), StartTest.rows(selector));

        // choosing a scale closes both screens and returns it
        selector.getListView().performItemClick(null, 2, 2);
        // Passes the selector's result to the menu by hand, since these activities are not linked;
        // the menu is then expected to forward the scale and finish.
        shadowOf(menu).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertTrue(selector.isFinishing() && menu.isFinishing());
        assertEquals("Phrygian", shadowOf(menu).getResultIntent().getStringExtra("scale"));

        // after the process is restarted, the recreated list still shows the type's scales
        ScaleSelector.scales = null;
        // With the list gone only the intent is left, so the 7 rows must come from the type it
        // carries.
        assertEquals(7, StartTest.rows(Robolectric.buildActivity(ScaleSelector.class, request).setup().get()).size());
    }

    @Test
    public void everyScaleTypeHasACategory() throws Exception {
        StartTest.start();
        for (ScaleType type : ScaleType.values()) {
            // The type's name is the failure message, naming any type with no scales.
            assertFalse(type.name(), ((List) MapsKt.getScalesByCategory().get(type)).isEmpty());
        }
    }
}
