/*
 * Preference click handler that starts ApplicationPreferencesPreHolo2 from the given activity;
 * that screen is where each instrument's full-inversions choice is set.
 */
package obnotix.android.shared.chordfinder.preferences;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

import obnotix.android.shared.chordfinder.preferences.ApplicationPreferencesPreHolo2;

/**
 * The "Full inversions" entry opens the per-instrument settings.
 */
public final class FullInversionsClickListener implements Preference.OnPreferenceClickListener {
    public final Activity activity;

    public FullInversionsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        activity.startActivity(new Intent(activity, ApplicationPreferencesPreHolo2.class));
        // Returning true marks the click as handled, so no default handling follows.
        return true;
    }
}
