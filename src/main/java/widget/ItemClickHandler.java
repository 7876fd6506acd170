package widget;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.albemex.DashboardScreen;
import obnotix.android.shared.chordfinder.MainDashboard;

/**
 * Item clicks of the drawer's menu list: a row opens the screen it stands for.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int code;

    public ItemClickHandler(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row's item names the screen, so the adapter must hold DashboardScreen items
        // or this cast fails.
        MainDashboard.openScreen(activity, (DashboardScreen) parent.getItemAtPosition(position));
    }
}
