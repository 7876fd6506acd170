/*
 * Maps a clicked dashboard entry to the screen it opens. Each listener is bound at construction to
 * one dashboard and one index, and onClick turns that index into a DashboardScreen passed to
 * MainDashboard.openScreen.
 */
package app.albemex;

import android.view.View;

import obnotix.android.shared.chordfinder.MainDashboard;

public final class DashboardNavListener implements View.OnClickListener {
    public final int index;
    public final MainDashboard dashboard;

    public DashboardNavListener(MainDashboard dashboard, int index) {
        this.index = index;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 4 map to Chords, ReverseChords, Scales, Instrument and Preferences. Every
        // other value, including negatives or 5 and up, falls to default and opens Favorites, so
        // adding a sixth entry needs its own case above the default.
        switch (index) {
            case 0: {
                //Chord
                MainDashboard.openScreen(dashboard, DashboardScreen.Chords);
            }
            break;

            case 1: {
                //Reverse Chord
                MainDashboard.openScreen(dashboard, DashboardScreen.ReverseChords);
            }
            break;

            case 2: {
                //Scale
                MainDashboard.openScreen(dashboard, DashboardScreen.Scales);
            }
            break;

            case 3: {
                //Instrument
                MainDashboard.openScreen(dashboard, DashboardScreen.Instrument);
            }
            break;

            case 4: {
                //Preferences
                MainDashboard.openScreen(dashboard, DashboardScreen.Preferences);
            }
            break;

            default: {
                //Favorite Chords
                MainDashboard.openScreen(dashboard, DashboardScreen.Favorites);
            }
            break;
        }
    }
}
