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

import java.util.ArrayList;
import java.util.List;

import app.albemex.util.MapsKt;
import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.MainDashboard;
import scaletypes.ScaleType;

@RunWith(RobolectricTestRunner.class)
public class ScalesTest {
    @Test
    public void aScaleTypeListsItsScalesInTheFilesOrder() {
        Activity dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        dashboard.findViewById(R.id.dashboard_scales).performClick();
        ScaleMenu menu = Robolectric.buildActivity(ScaleMenu.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertEquals(ScaleType.values().length, menu.getListAdapter().getCount());

        menu.getListView().performItemClick(null, 0, 0);
        Intent request = shadowOf(menu).getNextStartedActivity();
        ScaleSelector selector = Robolectric.buildActivity(ScaleSelector.class, request).setup().get();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < selector.getListAdapter().getCount(); i++) {
            names.add(selector.getListAdapter().getItem(i).toString());
        }
        assertEquals(List.of("Ionian", "Dorian", "Phrygian", "Lydian", "Mixolydian", "Aeolian", "Locrian"), names);

        // choosing a scale closes both screens
        selector.getListView().performItemClick(null, 2, 2);
        shadowOf(menu).receiveResult(request, shadowOf(selector).getResultCode(), null);
        assertTrue(selector.isFinishing() && menu.isFinishing());
    }

    @Test
    public void everyScaleTypeHasACategory() {
        Robolectric.buildActivity(ScaleMenu.class).setup().get().getListView().performItemClick(null, 0, 0);
        for (ScaleType type : ScaleType.values()) {
            assertFalse(type.name(), ((List) MapsKt.getScalesByCategory().get(type)).isEmpty());
        }
    }
}
