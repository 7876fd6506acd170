package app.albemex;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import h3.CoroutineUtilsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.albemex.util.MapsKt;
import obnotix.android.chordfinder.R;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

/**
 * Holds the application's settings, cached from the shared preferences.
 */
public final class AppSettings {

    public static final AppSettings instance = new AppSettings();

    /**
     * Each cached field stays null until first read or write; null means "not loaded yet", not
     * "unset by the user".
     */
    public static Instrument instrument = null; //Cached instrument.
    public static ArrayList chords = null; //Cached chords.
    public static ChordFingering chordFingering = null;
    public static Integer capoHeight = null; //Cache for user's capo location.

    public static Integer maxFretHeight = null; //Max fretHeight user wants for fretboard height.
    public static Integer minFretHeight = null; //Min fretHeight user wants for fretboard height.


    public static Boolean showChordNames = null;
    public static Boolean showFretNumbers = null;
    public static Boolean muteOnTouch = null;
    public static Boolean tuningLocked = null;

    public static Boolean firstTimeStartup = null;
    public static Boolean statisticsQuestionIsAsked = null;

    public static Boolean userHasUsedZoom = null;
    public static Boolean userHasUsedZoomDisplayCycling = null;

    public static Boolean libraryLoaded = null;
    public static Boolean leftHanded = null;

    public static Boolean showTuningSelector = null;
    public static Integer fingerFretHeight = null;

    // Statistics preference, backed by the default shared preferences
    public static final PreferenceState statistics = new PreferenceState(
            AppSettings.getDefaultPreferences(),
            AlbemexApplication.instance.getString(R.string.key_enable_statistics));

    /** Returns a PreferenceState object specific to Statistics. */
    public static PreferenceState getStatistics() {
        return statistics;
    }

    //Object representing the application's private Shared Preferences
    public static SharedPreferences getAppPreferences() {

        Context context = AlbemexApplication.instance;
        return context.getSharedPreferences("Albemex_Preferences", Context.MODE_PRIVATE);
    }

    //Convenience method / helpful shortcut to get our Default Shared Preferences that we use
    public static SharedPreferences getDefaultPreferences() {

        return PreferenceManager.getDefaultSharedPreferences(AlbemexApplication.instance);
    }


    /**
     * Returns null when any of the three instrument keys is missing, and later calls retry loading
     * until one succeeds.
     */
    public static final Instrument getInstrument() {
        SharedPreferences prefs = getAppPreferences();

        //Reduce amount of repetitive loading by retrieving general application memory value, if any.
        if (instrument == null) {
            String name = prefs.getString("Saved_Instrument_Name", null);
            String tuningName = prefs.getString("Saved_Instrument_Tuning_Name", null);
            String tuningString = prefs.getString("Saved_Instrument_Tuning_Notes", null);

            // All three strings are needed, because saveInstrument writes them together and a
            // partial set cannot rebuild a tuning.
            if (name != null && tuningName != null && tuningString != null) {
                Tuning tuning = Tuning.parse(tuningString);
                tuning.name = tuningName;
                Instrument ins = MapsKt.createInstrument(name,tuning);
                //Capo location
                if (capoHeight == null)
                    capoHeight = getAppPreferences().getInt("capo_height", 0);

                // A capo height of 0 means no capo; any other value enables it at that fret.
                int capoLocation = capoHeight;
                if (capoLocation == 0)
                    ins.capoEnabled = false;
                else
                    ins.capoEnabled = true;
                ins.capo = capoLocation;

                //Assign.
                instrument = ins;
            }
        }
        return instrument;
    }

    /** Checks system preferences to see if user requested chord diagrams displayed for left-handed. */
    public static final boolean isLeftHanded() {
        if (leftHanded == null) {
            // Before the application instance exists nothing is cached, so a later call can still
            // read the real setting.
            if (AlbemexApplication.instance != null) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AlbemexApplication.instance);

                Context context = AlbemexApplication.instance;
                leftHanded = prefs.getBoolean(context.getString(R.string.key_lefthanded), false);
            } else {
                return false;
            }
        }
        return leftHanded;
    }

    /**
     * Returns the chords saved as a comma-separated list under "key_rfr".
     */
    public static final ArrayList getChords() {
        // The parsed list is cached once, so later changes to "key_rfr" are not seen until chords
        // is reset to null.
        if (chords == null) {
            ArrayList parsedChords = new ArrayList();

            // A comma followed by a space is part of a name, as in "C13 (no 5th, 9th)".
            Pattern pattern = Pattern.compile(",(?! )");
            String value = getDefaultPreferences().getString("key_rfr", "");

            // Split on commas
            kotlin.text.StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = pattern.matcher(value);
            List parts;
            if (!matcher.find()) {
                parts = kotlin.collections.CollectionsKt.listOf(value);
            } else {
                ArrayList found = new ArrayList(10);
                int start = 0;
                do {
                    // Empty pieces between commas are kept here, so "a,,b" gives "a", "", "b".
                    found.add(value.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                found.add(value.subSequence(start, value.length()).toString());
                parts = found;
            }

            // Drop trailing empty entries
            List trimmed = kotlin.collections.CollectionsKt.emptyList();
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        trimmed = kotlin.collections.CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }

            // Every remaining entry is parsed in stored order; the cached list keeps that order.
            String[] values = (String[]) trimmed.toArray(new String[0]);
            for (String entry : values) {
                Chord parsedChord = Chord.parse(entry);
                parsedChords.add(parsedChord);
            }
            chords = parsedChords;
        }
        return chords;
    }

    //Returns Chord Fingering
    public static final ChordFingering getChordFingering() {
        // Any parse failure leaves chordFingering null, so the next call tries to parse again.
        if (chordFingering == null) {
            try {
                String saved = getDefaultPreferences().getString("key_scf", null);
                chordFingering = ChordFingering.parse(saved);
            }
            catch (Exception ex)
            {

            }
        }
        return chordFingering;
    }

    /** Returns true if user has ever used the zoom on the chord display **/
    public static final boolean hasUsedZoom() {
        if (userHasUsedZoom == null) {
            userHasUsedZoom = getAppPreferences().getBoolean("userhasusedzoom", false);
        }
        return userHasUsedZoom;
    }

    public static final boolean hasUsedZoomDisplayCycling() {
        if (userHasUsedZoomDisplayCycling == null) {
            userHasUsedZoomDisplayCycling = getAppPreferences().getBoolean("userhasusedzoomdisplaycycling",false);
        }
        return userHasUsedZoomDisplayCycling;
    }

    //Setter methods / Mutators

    /** Notifies the backup manager that application settings have changed */
    public static final void notifyDataChanged() {
        // Whether the backup support can load is checked once and remembered for the rest of the
        // process.
        if (libraryLoaded == null) {
            try {
                // Touching this field forces BackupHelper to load; a Throwable is caught so a
                // missing class or linkage error disables backups instead of crashing.
                int lib = BackupHelper.availabilityCheck; // fails if backup support cannot be loaded
                libraryLoaded = true;
            } catch (Throwable e) {
                libraryLoaded = false;
            }
        }
        if (libraryLoaded)
            new BackupHelper(AlbemexApplication.instance).backupManager.dataChanged();
    }

    /**
     * Changes user's setting for statistics/analytic collection.
     */
    public static final void setStatsEnabled(boolean enabled) {
        // The preference is written asynchronously, and the cached value is updated right away so
        // readers see the new state before the write finishes.
        PreferenceState preferenceState = statistics;
        Boolean value = enabled;
        boolean boolValue = value;
        preferenceState.prefs.edit().putBoolean(preferenceState.key, boolValue).apply();
        preferenceState.cachedValue = value;
        kotlinx.coroutines.flow.MutableSharedFlow flow = preferenceState.flow;
        // The new value is only emitted once getFlow has created both the flow and its scope;
        // before that, the cached value is enough.
        if (flow != null) {
            CoroutineScope scope = preferenceState.scope;
            if (scope != null) {
                CoroutineUtilsKt.launchCoroutine(scope, 0, new PreferenceEmitTask(flow, value, null), 3);
            }
        }
        notifyDataChanged();
    }

    /**
     * Sets the minimum fretboard height preferred by the user.
     */
    public static final void setUserMinimumFretboardHeight(int param) {
        minFretHeight = param;
        // commit writes synchronously, so the backup notification that follows sees the stored
        // value.
        getDefaultPreferences().edit().putInt("key_mifh", param).commit();
        notifyDataChanged();
    }

    public static final void setUserMaximumFretboardHeight(int param) {
        maxFretHeight = param;
        getDefaultPreferences().edit().putInt("key_mffh", param).commit();
        notifyDataChanged();
    }

    public static final void setUserTrueFirstTimeStartup(boolean firstTime) {
        firstTimeStartup = firstTime;
        getDefaultPreferences().edit().putBoolean("key_firsttimeapplicationstartup", firstTimeStartup).commit();
        notifyDataChanged();
    }

    /** Save user Instrument object to app's persistent Shared Preferences store. */
    public static final void saveInstrument(Instrument ins) {
        // The cache is replaced first so getInstrument returns this object without reparsing it.
        instrument = ins;
        android.content.SharedPreferences.Editor editor = getAppPreferences().edit();
        editor.putString("Saved_Instrument_Name", ins.name);
        editor.putString("Saved_Instrument_Tuning_Name", ins.tuning.name);
        // Tuning notes are joined with "-" into the same string getInstrument hands to
        // Tuning.parse.
        editor.putString("Saved_Instrument_Tuning_Notes", MapsKt.joinWithSeparator(ins.tuning.notes, "-"));
        editor.commit();
        notifyDataChanged();
    }

}
