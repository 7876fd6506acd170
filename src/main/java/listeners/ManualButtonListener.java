package listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import app.drawer.DrawerActivity;

/**
 * One click listener for many views; the code given with the owner picks what a click does and
 * what the owner is.
 */
public final class ManualButtonListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public ManualButtonListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            default:
                // 7: the status bar opens the drawer
                DrawerActivity activity = (DrawerActivity) owner;
                activity.drawerLayout.openDrawer(GravityCompat.START);
                return;
        }
    }
}
