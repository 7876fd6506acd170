package obnotix.android.shared.chordfinder;

import android.os.Bundle;

import app.albemex.ChordSearchTask;
import app.drawer.DrawerActivity;

import obnotix.android.chordfinder.R;

/**
 * Loads the settings and fills the database on start, then finishes.
 */
public final class SettingsLoader extends DrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingsloader);
        // Started after setContentView, so the loading layout is on screen while the task runs.
        new ChordSearchTask(this).execute();
    }
}
