/*
 * Shows the app preferences through the older PreferenceActivity API. It loads the XML preference
 * list, then appends a Full Inversions entry to the algorithm category;
 * FullInversionsClickListener handles taps on that entry. onPause calls
 * AppSettings.notifyDataChanged so that settings changes are announced when the screen is left.
 */
package obnotix.android.shared.chordfinder.preferences;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;

import app.albemex.AppSettings;
import app.startup.AppContextHolder;

import obnotix.android.chordfinder.R;


public class ApplicationPreferencesPreHolo extends PreferenceActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views the activity
        // creates.
        setTheme(R.style.ApplicationStyle);

        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.application_preferences);
        getPreferenceManager().createPreferenceScreen(this);

        // Create the preference object
        Preference pref = new Preference(this);
        // No key is set on this entry, so it stores no value and works only through its click
        // listener.
        pref.setTitle(R.string.full_inversions);
        pref.setSummary(R.string.pref_summary_full_inversions);
        // The XML list must contain a category under the algorithm_category_key string, because
        // the lookup that follows is used without a null check.
        pref.setOnPreferenceClickListener(new FullInversionsClickListener(this));

        //Find the corresponding category header in the preference activity
        PreferenceCategory algoCategory = (PreferenceCategory) getPreferenceScreen().findPreference(getString(R.string.algorithm_category_key));
        //Add the new preference entry
        algoCategory.addPreference(pref);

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
