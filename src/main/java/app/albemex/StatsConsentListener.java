/*
 * Records the user's statistics consent on a dialog click: choice 0 enables statistics, any other
 * choice disables them, and the dialog is then dismissed.
 */
package app.albemex;

import android.content.DialogInterface;

public final class StatsConsentListener implements DialogInterface.OnClickListener {
    public final int value;

    public StatsConsentListener(int choice) {
        this.value = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int choice = this.value;
        if (choice == 0) {
            AppSettings.setStatsEnabled(true);
            dialog.dismiss();
        } else {
            AppSettings.setStatsEnabled(false);
            dialog.dismiss();
        }
    }
}
