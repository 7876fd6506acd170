/*
 * Entry screen that wires six dashboard tiles to DashboardNavListener, each with its index in
 * TILES as its code. On a fresh create, with no saved state, it also starts SettingsLoader on top.
 * onResume shows the new-version dialog when AppSettings marks a first start, clearing that flag
 * first. openScreen is the static dispatcher that maps a DashboardScreen to the activity it
 * starts, and it passes the current instrument to the chord selector menu.
 */
package obnotix.android.shared.chordfinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.albemex.AppSettings;
import app.albemex.DashboardNavListener;
import app.albemex.DashboardScreen;
import app.albemex.MainMenuActivity;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.chordselection.ChordSelectorMenuActivity;
import obnotix.android.shared.chordfinder.favorites.FavoritesListActivity;
import obnotix.android.shared.chordfinder.finders.ReverseChordFinder;
import obnotix.android.shared.chordfinder.instrumentselection.DBInstrumentSelector;
import obnotix.android.shared.chordfinder.preferences.ApplicationPreferences;
import obnotix.libraries.libscalar.scaleselector.ScaleMenu;

/**
 * The launcher: six tiles that open the app's screens. It has the settings loaded first, and
 * greets a first start with the new-version dialog.
 */
public final class MainDashboard extends MainMenuActivity {

    /**
     * The order of this array fixes each tile's code, so swapping two entries makes those tiles
     * open each other's screens.
     */
    private static final int[] TILES = {R.id.dashboard_chords, R.id.dashboard_reverse_chords,
            R.id.dashboard_scales, R.id.dashboard_instrument, R.id.dashboard_preferences, R.id.dashboard_favorites};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        // Tile i gets code i, the order DashboardNavListener's cases follow.
        for (int i = 0; i < TILES.length; i++) {
            findViewById(TILES[i]).setOnClickListener(new DashboardNavListener(this, i));
        }
        // The saved state is null only on a first create, so a rotation or restore does not start
        // the settings loader again.
        if (savedInstanceState == null) {
            startActivity(new Intent(this, SettingsLoader.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Boolean.TRUE.equals treats a null flag the same as false.
        if (Boolean.TRUE.equals(AppSettings.firstTimeStartup)) {
            // The flag is cleared before the dialog is shown, so later resumes do not show it
            // again.
            AppSettings.setUserTrueFirstTimeStartup(false);
            showNewVersionDialog();
        }
    }

    public static void openScreen(Activity activity, DashboardScreen screen) {
        switch (screen) {
            case Chords:
                activity.startActivity(new Intent(activity, ChordSelectorMenuActivity.class)
                        .putExtra("intent_extra_instrument", AppSettings.getInstrument()));
                break;
            case Favorites:
                activity.startActivity(new Intent(activity, FavoritesListActivity.class));
                break;
            case ReverseChords:
                activity.startActivity(new Intent(activity, ReverseChordFinder.class));
                break;
            case Scales:
                activity.startActivity(new Intent(activity, ScaleMenu.class));
                break;
            case Instrument:
                activity.startActivity(new Intent(activity, DBInstrumentSelector.class));
                break;
            case Preferences:
                // Request 12: on return MainMenuActivity re-reads the left-handed setting.
                activity.startActivityForResult(new Intent(activity, ApplicationPreferences.class), 12);
                break;
            // A screen not listed here starts nothing.
            default:
                break;
        }
    }
}
