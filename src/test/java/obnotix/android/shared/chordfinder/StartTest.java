/*
 * Brings the app up the way Android would and checks the state a first start leaves behind.
 * start() finds the launcher activity through the package manager, runs the settings loader it
 * starts until the loader finishes, then resumes the dashboard. Other test classes call start()
 * and rows() too. start() keeps the launcher's controller in the static field `launched` so that
 * later code can drive the dashboard's lifecycle. The tests then check the database fill, the
 * saved-instrument fallback, the statistics question and the crash reporter's single start.
 */
package obnotix.android.shared.chordfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.backup.BackupManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;
import app.startup.AppContextHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.database.DatabaseFiller;
import obnotix.android.shared.chordfinder.finders.ReverseChordFinder;
import obnotix.albemex.instrumentation.Instrument;

/**
 * Starts the app as Android does, from the manifest's launcher through the settings loader to the
 * dashboard. Run alone (README's start command) it prints the visible texts and saves a
 * screenshot to target/screenshots/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartTest.InstalledApp.class)
public class StartTest {

    /** The app as installed: Android grants the manifest's INTERNET permission before it starts. */
    public static class InstalledApp extends SharedAlbemexApplication {
        @Override
        public void onCreate() {
            // Granted before super.onCreate() so the application's own start-up already sees the
            // permission.
            shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
            super.onCreate();
        }
    }

    /** The launcher's activity that start() brought up. */
    static ActivityController<? extends Activity> launched;

    /** Launches the manifest's launcher activity and runs the settings loader it starts. */
    public static Activity start() throws Exception {
        // Limited to this package so that only the app's own launcher activity matches.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // The launcher is found by name from the manifest, so the test follows whichever activity
        // the manifest declares.
        Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> dashboard = launched = Robolectric.buildActivity(launcherClass, launch).setup();
        // The launcher starts the settings loader right away; this is that intent.
        Intent loaderIntent = shadowOf(dashboard.get()).getNextStartedActivity();
        ActivityController<SettingsLoader> loader = Robolectric.buildActivity(SettingsLoader.class, loaderIntent).setup();
        // Polls for up to 600 × 50 ms = 30 s. Each round sleeps so background work can progress,
        // then idles the main looper so results posted from it get delivered.
        for (int i = 0; i < 600 && !loader.get().isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here instead of letting the tests go on with a half-filled database.
        assertTrue("the settings loader finishes", loader.get().isFinishing());
        // Takes the loader through pause, stop and destroy, as Android would once it has finished.
        loader.pause().stop().destroy();
        // Back on the dashboard once the loader is gone
        dashboard.pause().resume();
        // Runs whatever the dashboard posted on resume, such as the first-start dialog, before the
        // caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.get();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void startFillsTheDatabaseAndShowsTheDashboard() throws Exception {
        Activity dashboard = start();
        List<String> texts = new ArrayList<>();
        visibleTexts(dashboard.getWindow().getDecorView(), texts);
        // Printed so a run of this class alone shows what the dashboard displays.
        System.out.println("Visible texts: " + texts);
        assertTrue(texts.containsAll(List.of("Chords", "Reverse Chords", "Scales", "Instrument", "Preferences", "Favorites")));
        screenshot(dashboard.getWindow().getDecorView(), new File("target/screenshots/dashboard.png"));
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        assertEquals("Chord Finder", toolbar.getTitle().toString());
        // The toolbar's menu has five items.
        assertEquals(5, toolbar.getMenu().size());
        assertEquals("a 50dp icon at density 3", 150, toolbar.getNavigationIcon().getIntrinsicWidth());
        ListView drawer = dashboard.findViewById(R.id.left_drawer);
        // The drawer lists six rows; clicking the second one (position 1) must start the reverse
        // chord finder.
        assertEquals(6, drawer.getAdapter().getCount());
        shadowOf(drawer).performItemClick(1);
        assertEquals(ReverseChordFinder.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        assertTrue("a first start greets with the new-version dialog", ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Nine instruments, one for each built-in instrument in the registry.
        assertEquals(9, DBInstrument.getDBInstruments().size());
        for (DBInstrument instrument : DBInstrument.getDBInstruments()) {
            assertFalse(instrument.getTunings().isEmpty());
            // Each instrument has at least one tuning and exactly one marked as default.
            assertEquals(1, instrument.getTunings().stream().filter(t -> t.isDefault).count());
        }
        assertEquals("Guitar", AppSettings.getInstrument().name);
        // The fill is recorded, so a later start would skip it.
        assertFalse("a second start does not fill again", DatabaseFiller.fillIsNeeded());
    }

    @Test
    public void aSavedInstrumentWhoseTuningIsGoneFallsBackToItsDefault() throws Exception {
        // Cleared so that start() reads the saved instrument from the preferences written below
        // instead of a cached one.
        AppSettings.instrument = null;
        // Saves Guitar with a tuning name that no stored tuning has.
        RuntimeEnvironment.getApplication().getSharedPreferences("Albemex_Preferences", 0).edit()
                .putString("Saved_Instrument_Name", "Guitar")
                .putString("Saved_Instrument_Tuning_Name", "Gone")
                .putString("Saved_Instrument_Tuning_Notes", "C2-G2-D3-A3-E4-G4").commit();
        start();
        // Cleared again so getInstrument() reloads from what start() stored instead of returning
        // the cached value.
        AppSettings.instrument = null;
        Instrument instrument = AppSettings.getInstrument();
        assertEquals("Standard", instrument.tuning.name);
        // The fallback uses the default tuning's notes, not the saved C2-G2-D3-A3-E4-G4.
        assertEquals("E2-A2-D3-G3-B3-E4", String.join("-", instrument.tuning.notes.stream().map(Object::toString).toList()));
    }

    @Test
    public void theStatisticsQuestionShowsOnceAndNoStopsEvents() throws Exception {
        MainMenuActivity dashboard = (MainMenuActivity) start();
        // Continue on the first start's new-version dialog asks the question
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(question.isShowing());
        // The negative answer is No.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The analytics instance's recorded events, counted before and after a tracked event.
        ArrayList events = FirebaseAnalytics.getInstance(dashboard).a.events;
        int logged = events.size();
        AppContextHolder.trackEvent("Zoomed Diagram", "Swipe", "Left");
        // After No, tracking an event adds nothing to the list.
        assertEquals(logged, events.size());

        // Clears the latest-dialog record, so the null below proves that this second call showed
        // no dialog.
        ShadowAlertDialog.reset();
        dashboard.showStatisticsQuestion();
        assertNull("asked once per install", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theCrashReporterStartsOnceAndTheStartsSettingsReachTheBackupManager() throws Exception {
        start();
        assertNotNull(com.bugsnag.android.Bugsnag.client);
        // The reporter's logger records no warnings, meaning it was not started a second time.
        assertTrue("no second start", com.bugsnag.android.Bugsnag.client.logger.warnings.isEmpty());
        // The first start saves its instrument through AppSettings, which tells the backup manager
        assertTrue(shadowOf(new BackupManager(RuntimeEnvironment.getApplication())).isDataChanged());
    }

    /** The rows a list screen shows, in order. */
    public static List<String> rows(ListActivity list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getListAdapter().getCount(); i++) {
            // Each row is the adapter item's toString(), in adapter order.
            rows.add(list.getListAdapter().getItem(i).toString());
        }
        return rows;
    }

    static void visibleTexts(View view, List<String> texts) {
        // Any view that is not VISIBLE is skipped together with its whole subtree, so text inside
        // hidden containers is never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the walk is depth-first in child order, so texts appear in
        // layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void screenshot(View view, File file) throws Exception {
        // Bitmap.createBitmap rejects a width or height of zero, so a view that was never laid out
        // still gives a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates target/screenshots when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
