/*
 * Drives the dashboard's toolbar menu and preference screens under Robolectric and checks what
 * each one starts, shows or stores. Every test first takes the settings loader's intent off the
 * dashboard's queue, either by discarding it or by running StartTest.start(), so the next started
 * activity is the one the click produced. The helper next() then turns that queued intent into a
 * running activity. Some tests write shared preferences or the instrument database directly and
 * then check that the app reads the new value back.
 */
package app.albemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import android.preference.PreferenceManager;
import org.robolectric.shadows.ShadowActivity;
import app.startup.AppContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.ChangeLog;
import obnotix.android.shared.chordfinder.MainDashboard;
import obnotix.android.shared.chordfinder.StartTest;
import obnotix.android.shared.chordfinder.chordtype_dictionairy.ChordTypeDictionairy;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.preferences.ApplicationPreferences;
import obnotix.android.shared.chordfinder.preferences.ApplicationPreferencesPreHolo2;

@RunWith(RobolectricTestRunner.class)
public class MenuAndPreferencesTest {
    /**
     * Pops the next intent that `from` started, so each call consumes exactly one queued start;
     * calling it twice for one click moves on to a later start.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // setup() takes the activity through create, start and resume, so its views and preference
        // screens exist before the caller looks them up.
        T activity = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
        // Runs whatever the new activity posted to the main looper while starting, such as view
        // inflation or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void feedbackMailHasTheInfoLinesFlushLeft() {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        shadowOf(dashboard).getNextStartedActivity(); // the settings loader
        // The started intent is read as a wrapper whose EXTRA_INTENT holds the mail, so the click
        // does not start the mail intent itself.
        shadowOf(dashboard).clickMenuItem(4);
        Intent mail = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Three blank lines come first, then the info block between two ====== lines, with every
        // info line starting at column zero. The SDK and device values come from Build at run
        // time, so the test holds on any device configuration.
        assertEquals("\n\n\n======\nApplication Info: Albemex 1.0 1\nAndroid Version: " + Build.VERSION.SDK
                + "\nDevice: " + Build.DEVICE + " " + Build.MODEL + "\n======", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void infoDialogShowsTheVersionAndOpensTheChangeLog() {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        // Discarded so that the change log started by the dialog is the next queued start.
        shadowOf(dashboard).getNextStartedActivity();
        shadowOf(dashboard).clickMenuItem(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Chord Finder 1.0\n"));
        // The negative button is the one that opens the change log; the dialog's message has
        // already been checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ChangeLog log = next(dashboard, ChangeLog.class);
        // The change log's content view holds a scroll container whose first child is the text
        // view compared below.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) log.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(log.getString(R.string.changelog), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void leftHandedIsReadAgainWhenPreferencesClose() {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        shadowOf(dashboard).getNextStartedActivity();
        // Set to false first so the assertion can only pass if the dashboard reads the stored
        // preference again.
        AppSettings.leftHanded = false;
        dashboard.findViewById(R.id.dashboard_preferences).performClick();
        // Preferences are started for a result; the result delivered below is what should make the
        // dashboard read the setting again.
        ShadowActivity.IntentForResult preferences = shadowOf(dashboard).getNextStartedActivityForResult();
        // What the preference screen's checkbox writes (the app's context: one per process)
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext).edit().putBoolean("key_lefthanded", true).commit();
        // Feeds RESULT_OK back to the dashboard as if the preference screen had closed normally.
        shadowOf(dashboard).receiveResult(preferences.intent, Activity.RESULT_OK, null);
        assertTrue(AppSettings.isLeftHanded());
    }

    @Test
    public void dictionaryListsChordTypesWithTheirFormulas() throws Exception {
        // Unlike the tests above, this runs the settings loader to completion, so the chord-type
        // data is in place before the dictionary opens.
        Activity dashboard = StartTest.start();
        shadowOf(dashboard).clickMenuItem(2);
        ChordTypeDictionairy dictionary = next(dashboard, ChordTypeDictionairy.class);
        List<String> rows = StartTest.rows(dictionary);
        // The failure message prints every row, so a spelling change in a formula shows what the
        // list actually holds. Only these four rows must appear; extra rows and their order do not
        // matter.
        assertTrue(rows.toString(), rows.containsAll(List.of(" (M, maj) – Major: 1,3,5", "m (min, -) – Minor: 1,♭3,5",
                "7 – Dominant 7th: 1,3,5,♭7", "dim7 (o7, 7dim) – Diminished 7th: 1,♭3,♭5,♭♭7")));
    }

    @Test
    public void fullInversionsOffForGuitarIsStored() throws Exception {
        Activity dashboard = StartTest.start();
        // Stored as true so the checkbox starts checked, the opposite of the "Default: off"
        // summary, which shows that the box reads the database and not the default.
        DBInstrument guitar = DBInstrument.getInstrumentByName("Guitar");
        guitar.includeFullInversions = true;
        guitar.save();

        dashboard.findViewById(R.id.dashboard_preferences).performClick();
        ApplicationPreferences preferences = next(dashboard, ApplicationPreferences.class);
        PreferenceFragment fragment = (PreferenceFragment) preferences.getFragmentManager().findFragmentById(R.id.container_frame);
        PreferenceCategory algorithm = (PreferenceCategory) fragment.findPreference(preferences.getString(R.string.algorithm_category_key));
        // The first entry of the algorithm category opens the per-instrument screen through a
        // click, not a direct start.
        algorithm.getPreference(0).performClick(fragment.getPreferenceScreen());

        ApplicationPreferencesPreHolo2 perInstrument = next(preferences, ApplicationPreferencesPreHolo2.class);
        // The key ends in the instrument's name, so each instrument gets its own checkbox.
        CheckBoxPreference box = (CheckBoxPreference) perInstrument.findPreference("dbinstrument_full_inversions_Guitar");
        assertEquals("Default: off", box.getSummary().toString());
        assertTrue(box.isChecked());
        // One click toggles the box off. The assertion then loads Guitar from the database again
        // instead of reusing the object saved above, so it sees what the click stored.
        box.performClick(perInstrument.getPreferenceScreen());
        assertFalse(DBInstrument.getInstrumentByName("Guitar").includeFullInversions);
    }
}
