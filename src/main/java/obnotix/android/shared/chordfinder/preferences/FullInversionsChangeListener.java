package obnotix.android.shared.chordfinder.preferences;

import android.preference.Preference;

import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.preferences.ApplicationPreferencesPreHolo2;

/**
 * Code 2: an instrument's full-inversions checkbox; the instrument's name follows the key's
 * prefix, and the choice is stored on its database row.
 */
public final class FullInversionsChangeListener implements Preference.OnPreferenceChangeListener {
    public final ApplicationPreferencesPreHolo2 activity;
    public final int code;

    public FullInversionsChangeListener(ApplicationPreferencesPreHolo2 activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The prefix is removed by length only, so the key must start with it:
        // "dbinstrument_full_inversions_Guitar" gives "Guitar".
        String name = preference.getKey().substring("dbinstrument_full_inversions_".length());
        DBInstrument instrument = DBInstrument.getInstrumentByName(name);
        instrument.includeFullInversions = (Boolean) newValue;
        // Stored on the row, where ChordLookupTask reads it on every lookup.
        instrument.save();
        // Returning true lets the checkbox keep the new value.
        return true;
    }
}
