package obnotix.android.shared.chordfinder.finders;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.albemex.AppSettings;
import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.MainDashboard;
import obnotix.android.shared.chordfinder.SettingsLoader;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.resultbrowsers.ReverseDiagramResultBrowser;
import obnotix.android.shared.chordfinder.resultbrowsers.ReverseNoResults;

@RunWith(RobolectricTestRunner.class)
public class ReverseChordFinderTest {
    MainDashboard dashboard;

    @Before
    public void start() {
        AppSettings.instrument = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        Robolectric.buildActivity(SettingsLoader.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ReverseChordFinder tap(String fingering) {
        dashboard.findViewById(R.id.dashboard_reverse_chords).performClick();
        ReverseChordFinder finder = Robolectric.buildActivity(ReverseChordFinder.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        String[] frets = fingering.split("-");
        for (int string = 0; string < frets.length; string++) {
            if (frets[string].equals("x")) continue;
            int fret = Integer.parseInt(frets[string]);
            // muted -> open, then open -> fretted
            for (int i = fret == 0 ? 1 : 2; i > 0; i--) {
                finder.neck.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                        finder.neck.stringX(string), finder.neck.fretY(fret), 0));
            }
        }
        idle();
        assertEquals(fingering, AppSettings.getDefaultPreferences().getString("key_scf", null));
        return finder;
    }

    static String names(ReverseChordFinder finder) {
        return finder.chordDisplay.getText() + ", " + finder.subChordsDisplay.getText();
    }

    @Test
    public void namesTheTappedChord() {
        assertEquals("C", tap("x-3-2-0-1-0").chordDisplay.getText().toString());
        assertEquals("E", tap("0-2-2-1-0-0").chordDisplay.getText().toString());
        // G4 C4 E4 C5 on the ukulele: the bass is C4, the lowest note, not the first string's G4
        AppSettings.saveInstrument(DBInstrument.getInstrumentByName("Ukulele").convertToInstrument());
        assertEquals("C", tap("0-0-0-3").chordDisplay.getText().toString());
    }

    @Test
    public void fullInversionsNameAnInversionWithoutItsBass() {
        String without = names(tap("0-3-2-0-1-0"));
        DBInstrument guitar = DBInstrument.getInstrumentByName("Guitar");
        guitar.includeFullInversions = true;
        guitar.save();
        String with = names(tap("0-3-2-0-1-0"));
        assertTrue(without, without.contains("C/E") && !(", " + without + ", ").contains(", C, "));
        assertTrue(with, (", " + with + ", ").contains(", C, "));
    }

    @Test
    public void playClearAndResultScreens() throws Exception {
        ReverseChordFinder finder = tap("x-3-2-0-1-0");
        finder.playButton.performClick();
        byte[] midi = Files.readAllBytes(new File(finder.getFilesDir(), "albemex_temp.mid").toPath());
        String bytes = new String(midi, "ISO-8859-1");
        for (int note : new int[]{48, 52, 55, 60, 64}) assertTrue(bytes.contains("\u0090" + (char) note));
        assertEquals("one end of track, last", bytes.length() - 3, bytes.indexOf("\u00ff/\u0000"));

        finder.chordDisplay.performClick();
        Intent grid = shadowOf(finder).getNextStartedActivity();
        assertEquals(ReverseDiagramResultBrowser.class.getName(), grid.getComponent().getClassName());
        Robolectric.buildActivity(ReverseDiagramResultBrowser.class, grid).setup();

        finder.thrashButton.performClick();
        assertEquals(", ", names(finder));
        assertEquals("x-x-x-x-x-x", finder.neck.getFingering().toString());
        finder.chordDisplay.performClick();
        Intent none = shadowOf(finder).getNextStartedActivity();
        assertEquals(ReverseNoResults.class.getName(), none.getComponent().getClassName());
        Robolectric.buildActivity(ReverseNoResults.class, none).setup();
    }

    @Test
    public void namesWithSeveralOmittedTonesReadBack() {
        AppSettings.chords = null;
        assertTrue("no search yet", AppSettings.getChords().isEmpty());
        AppSettings.getDefaultPreferences().edit().putString("key_rfr", "C13 (no 5th, 9th),Am").commit();
        AppSettings.chords = null;
        ArrayList chords = AppSettings.getChords();
        assertEquals(2, chords.size());
        assertEquals("C13 (no 5th, 9th)", chords.get(0).toString());
    }
}
