/*
 * Ties the drawer layout to the toolbar's navigation button so a tap opens or closes the drawer.
 */
package compat;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import obnotix.android.chordfinder.R;

/**
 * Opens and closes the drawer from the toolbar's navigation button.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The two strings are the accessibility descriptions for opening and closing.
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }
}
