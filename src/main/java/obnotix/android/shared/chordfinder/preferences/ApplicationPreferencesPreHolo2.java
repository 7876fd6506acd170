/*
 * Lists one checkbox per database instrument, toggling whether full inversions are included for
 * it. Each box starts from the instrument's stored includeFullInversions value, uses a key built
 * from the instrument name, and reports changes to FullInversionsChangeListener. Where a built-in
 * default can be found, its on/off state is shown as the box's summary. onPause announces changes
 * through AppSettings.notifyDataChanged.
 */
package obnotix.android.shared.chordfinder.preferences;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

import java.util.List;

import app.albemex.AppSettings;
import app.albemex.util.MapsKt;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.database.DBInstrument;


public class ApplicationPreferencesPreHolo2 extends PreferenceActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.ApplicationStyle);

        super.onCreate(savedInstanceState);
        // The empty preference XML supplies a root screen, and the checkboxes are added to it in
        // code.
        addPreferencesFromResource(R.xml.app_preferences_empty);
        setTitle(R.string.full_inversions);

        List<DBInstrument> instruments = DBInstrument.getDBInstruments();

        for (DBInstrument instrument : instruments) {
            CheckBoxPreference pref = new CheckBoxPreference(this);
            pref.setTitle(instrument.name);

            boolean isDefault = false;
            boolean hasDefaults = false;
            // If the default lookup throws, the exception is swallowed and hasDefaults stays
            // false, so the box gets no summary; the box is still added.
            try {
                isDefault = MapsKt.getFullInversionsPreference(this, instrument.convertToInstrument());
                hasDefaults = true;
            } catch (Exception e) {

            }

            if(hasDefaults) {
                String state = (isDefault) ? this.getString(R.string.on) : this.getString(R.string.off);
                pref.setSummary(this.getString(R.string.default_) +": "+ state);
            }

            pref.setChecked(instrument.includeFullInversions);
            // The key is built from the instrument name, so the stored value is tied to that name.
            pref.setKey("dbinstrument_full_inversions_" + instrument.name);
            pref.setOnPreferenceChangeListener(new FullInversionsChangeListener(this, 2));

            getPreferenceScreen().addPreference(pref);
        }
    }
    @Override
    public final void onPause() {
        AppSettings.notifyDataChanged();
        super.onPause();
    }
}
