/*
 * Screens the dashboard can open, passed to MainDashboard.openScreen.
 */
package app.albemex;

public enum DashboardScreen {
    Chords,
    ReverseChords,
    Scales,
    Favorites,
    Preferences,
    Instrument
}
