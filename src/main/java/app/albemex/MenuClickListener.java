/*
 * Dispatches a dialog click to one of four menu actions on the owning MainMenuActivity, chosen by
 * the action code fixed at construction rather than by the button that was pressed.
 */
package app.albemex;

import android.content.DialogInterface;
import android.content.Intent;

import obnotix.android.shared.chordfinder.ChangeLog;

public final class MenuClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainMenuActivity owner;

    public MenuClickListener(MainMenuActivity owner, int actionCode) {
        this.action = actionCode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The clicked index i is ignored, and any code other than 0, 1 or 2 falls to the default,
        // which opens the change log with no request code.
        int action = this.action;
        MainMenuActivity mainMenuActivity = this.owner;
        switch (action) {
            case 0:
                dialog.dismiss();
                mainMenuActivity.showStatisticsQuestion();
                return;
            // Unlike cases 0 and 2, this leaves the dialog open and starts the change log with
            // request code 13, so its result returns to the activity.
            case 1:
                mainMenuActivity.startActivityForResult(new Intent(mainMenuActivity, ChangeLog.class), 13);
                return;
            case 2:
                dialog.dismiss();
                mainMenuActivity.showNewVersionDialog();
                return;
            default:
                mainMenuActivity.startActivity(new Intent(mainMenuActivity, ChangeLog.class));
                return;
        }
    }
}
