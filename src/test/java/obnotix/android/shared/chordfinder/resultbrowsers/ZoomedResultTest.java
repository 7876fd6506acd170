/*
 * Runs a chord result from the grid to the zoomed view with native graphics. A C with two
 * fingerings on a capo 2 guitar is handed to the grid, and tapping the second tile opens
 * ZoomedResult on the open shape. The test then swipes the diagram so a MIDI file is written,
 * toggles the favorite, taps to cycle the info display, shares, and screenshots the settled
 * window. The swipe is checked by scanning the written MIDI bytes for note-on keys and by exactly
 * one new analytics event.
 */
package obnotix.android.shared.chordfinder.resultbrowsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.albemex.AppSettings;
import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.StartTest;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.database.FavoritesManager;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoomedResultTest {

    @Test
    public void tappedDiagramZoomsPlaysFavoritesAndCyclesModes() throws Exception {
        StartTest.start();
        Instrument guitar = DBInstrument.getInstrumentByName("Guitar").convertToInstrument();
        // With capo 2 in force every note of the open C shape sounds two semitones up, which the
        // note-on check relies on.
        guitar.capo = 2;
        guitar.capoEnabled = true;
        ChordFingering open = ChordFingering.parse("x-3-2-0-1-0");
        // The open shape is second, so grid child 1 is the tile tapped below.
        ArrayList<ChordFingering> fingerings = new ArrayList<>(List.of(ChordFingering.parse("8-10-10-9-8-8"), open));
        Intent result = new Intent().putExtra("intent_extra_chord", Chord.parse("C"))
                .putExtra("intent_extra_instrument", guitar).putParcelableArrayListExtra("intent_extra_chordfingerings", fingerings);
        NormalDiagramResultBrowser grid = Robolectric.buildActivity(NormalDiagramResultBrowser.class, result).setup().get();
        // Idles so work the grid posted during setup has run before its children are read.
        shadowOf(Looper.getMainLooper()).idle();

        ((GridView) grid.findViewById(R.id.ResultGrid)).getChildAt(1).performClick();
        Intent zoom = shadowOf(grid).getNextStartedActivity();
        assertEquals(ZoomedResult.class.getName(), zoom.getComponent().getClassName());
        // Opening a zoom records that the feature has been used.
        assertTrue(AppSettings.hasUsedZoom());
        ZoomedResult zoomed = Robolectric.buildActivity(ZoomedResult.class, zoom).setup().get();
        assertEquals(open, zoomed.fragment.chordFingering);

        // A left-to-right swipe strums the open C with the capo on fret 2: D3 F#3 A3 D4 F#4
        View diagram = zoomed.findViewById(R.id.zoomed_fragment_diagramcontainer);
        ArrayList events = FirebaseAnalytics.getInstance(zoomed).a.events;
        // The event count is taken before the swipe so that exactly one new event can be tied to
        // it.
        int logged = events.size();
        long t = SystemClock.uptimeMillis();
        // Each row holds the action, x and time offset in ms; x rises from 20 to 220 at a fixed y
        // of 50, a left-to-right drag lasting 40 ms.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 20, 0}, {MotionEvent.ACTION_MOVE, 120, 20}, {MotionEvent.ACTION_UP, 220, 40}}) {
            diagram.dispatchTouchEvent(MotionEvent.obtain(t, t + e[2], e[0], e[1], 50, 0));
        }
        byte[] midi = Files.readAllBytes(zoomed.getFileStreamPath("albemex_temp.mid").toPath());
        List<Integer> noteOns = new ArrayList<>();
        // 0x90 is a note-on on channel 0 and the following byte is the key; the bound keeps i + 1
        // in range. The open C gives 48 52 55 60 64, and the capo adds 2 to make 50 54 57 62 66.
        for (int i = 0; i < midi.length - 1; i++) {
            if (midi[i] == (byte) 0x90) {
                noteOns.add((int) midi[i + 1]);
            }
        }
        assertEquals(List.of(50, 54, 57, 62, 66), noteOns);
        assertEquals("the swipe's event reaches analytics", logged + 1, events.size());

        CheckBox favorite = zoomed.findViewById(R.id.favorite_button);
        favorite.performClick();
        // Each click flips the stored favorite for this instrument, chord name and fingering.
        assertTrue(FavoritesManager.isFavorite(guitar, "C", open));
        favorite.performClick();
        assertFalse(FavoritesManager.isFavorite(guitar, "C", open));

        // A plain tap moves the info display to its next mode, here note names.
        diagram.performClick();
        assertEquals(zoomed.getString(R.string.diagram_mode_note_names),
                ((TextView) zoomed.findViewById(R.id.zoomed_fragment_infodisplay)).getText().toString());
        assertTrue(AppSettings.hasUsedZoomDisplayCycling());
        shadowOf(zoomed).clickMenuItem(R.id.action_share);
        // The share intent is wrapped in a chooser, so the actual send intent sits in
        // EXTRA_INTENT.
        Intent share = shadowOf(zoomed).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Runs pending animations for a second and snaps drawables to their end state so the
        // screenshot shows a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        zoomed.getWindow().getDecorView().jumpDrawablesToCurrentState();
        StartTest.screenshot(zoomed.getWindow().getDecorView(), new File("target/screenshots/zoomed.png"));
    }
}
