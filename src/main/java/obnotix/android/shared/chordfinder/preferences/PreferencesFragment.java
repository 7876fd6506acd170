/*
 * Inflates the stored settings from R.xml.application_preferences. It then adds one entry, built
 * in code, to the algorithm category; that entry opens the per-instrument full-inversion screen
 * through FullInversionsClickListener.
 */
package obnotix.android.shared.chordfinder.preferences;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;

import obnotix.android.chordfinder.R;

/**
 * The preferences of ApplicationPreferences, as ApplicationPreferencesPreHolo shows them: the
 * stored settings plus the entry that opens the full-inversion settings.
 */
public final class PreferencesFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before findPreference, which looks up the category that the new entry is
        // added to.
        addPreferencesFromResource(R.xml.application_preferences);

        // No key is set on this entry, so it stores no value and only acts on click.
        Preference pref = new Preference(getActivity());
        pref.setTitle(R.string.full_inversions);
        pref.setSummary(R.string.pref_summary_full_inversions);
        pref.setOnPreferenceClickListener(new FullInversionsClickListener(getActivity()));
        ((PreferenceCategory) findPreference(getString(R.string.algorithm_category_key))).addPreference(pref);
    }
}
