/*
 * Dialog button handler that ignores which button was pressed, builds the referrer URL for
 * argument 2 and opens the app store for it from the held dashboard.
 */
package app.albemex;

import android.content.DialogInterface;

import app.albemex.util.MapsKt;

import obnotix.android.shared.chordfinder.MainDashboard;

public final class LinkDialogListener implements DialogInterface.OnClickListener {
    public final MainDashboard dashboard;

    public LinkDialogListener(MainDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        var uri = MapsKt.buildReferrerUrl(2);
        MapsKt.openAppStore(dashboard, uri);
    }
}
