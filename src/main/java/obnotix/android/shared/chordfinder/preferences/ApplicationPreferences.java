/*
 * Shows the app preferences by putting a PreferencesFragment into the container frame of the
 * shared menu layout. onPause calls AppSettings.notifyDataChanged, so changes made here are
 * announced when the user leaves the screen.
 */
package obnotix.android.shared.chordfinder.preferences;

import android.content.Context;
import android.os.Bundle;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;
import app.startup.AppContextHolder;

import obnotix.android.chordfinder.R;


public class ApplicationPreferences extends MainMenuActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.preferences));
        getFragmentManager().beginTransaction().replace(R.id.container_frame, new PreferencesFragment()).commit();

    }

    @Override
    public final void onPause() {
        AppSettings.notifyDataChanged();
        super.onPause();
    }

    @Override
    public final void onStart() {
        Context context = AppContextHolder.appContext;
        super.onStart();
    }

}
