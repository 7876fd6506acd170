/*
 * Walks chord lookups end to end: dashboard, settings loader, selector menu, then either the
 * diagram result browser or the no-results screen. openMenu() runs the loader with AsyncTask work
 * done inline and returns the menu. lookup() then hands the menu a chord as if a selector had
 * returned it, and reads the screen the menu starts next. fingerings() turns that screen's
 * parcelled fingerings into strings, so the tests can compare fret patterns, the notes the
 * instrument plays and the settings that change them.
 */
package lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.albemex.AppSettings;
import music.theory.Note;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.MainDashboard;
import obnotix.android.shared.chordfinder.SettingsLoader;
import obnotix.android.shared.chordfinder.chordselection.ChordSelectorMenuActivity;
import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Basic;
import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Manual;
import obnotix.android.shared.chordfinder.resultbrowsers.NormalDiagramResultBrowser;
import obnotix.android.shared.chordfinder.resultbrowsers.NormalNoResults;
import obnotix.apollo.base.Chord;

@RunWith(RobolectricTestRunner.class)
public class ChordLookupTest {

    @After
    public void reset() {
        // AppSettings keeps these as static fields that outlive a single test. Clearing them stops
        // one test's handedness or instrument from leaking into the next.
        AppSettings.leftHanded = null;
        AppSettings.instrument = null;
    }

    /** The dashboard's Chords tile, with the settings loaded, opens the selector menu. */
    private ChordSelectorMenuActivity openMenu() {
        // AsyncTask background work then runs on the calling thread, so the loader's work is done
        // by the time setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        Robolectric.buildActivity(SettingsLoader.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        // Delivers what the loader posted to the main thread, such as its results and finish,
        // before the dashboard is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.dashboard_chords).performClick();
        // The Chords tile's intent, which is then used to build the selector menu activity.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(ChordSelectorMenuActivity.class, intent).setup().get();
    }

    /** Looks the chord up and returns the screen it ends on. */
    private Intent lookup(ChordSelectorMenuActivity menu, Chord chord) {
        // Calls onActivityResult directly with request code 1 and the chord under
        // "intent_extra_chord", as a selector's result would arrive, with no selector screen in
        // between.
        menu.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("intent_extra_chord", chord));
        shadowOf(Looper.getMainLooper()).idle();
        // The menu's next start is the result screen, either the diagram browser or the no-results
        // screen.
        return shadowOf(menu).getNextStartedActivity();
    }

    private static List<String> fingerings(Intent result) {
        List<String> names = new ArrayList<>();
        // Each fingering's toString() is the dash-separated string the assertions use, one entry
        // per string with x for a muted string.
        for (ChordFingering f : result.<ChordFingering>getParcelableArrayListExtra("intent_extra_chordfingerings")) {
            names.add(f.toString());
        }
        return names;
    }

    @Test
    public void basicSelectorReachesGridOfChordTones() {
        ChordSelectorMenuActivity menu = openMenu();
        ((LinearLayout) menu.findViewById(R.id.Button_Container)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(menu).getNextStartedActivityForResult();
        Activity basic = Robolectric.buildActivity(ChordSelector_Basic.class, request.intent).setup().get();
        ((LinearLayout) basic.findViewById(R.id.LetterSelection)).getChildAt(0).performClick(); // C
        assertEquals("C", ((TextView) basic.findViewById(R.id.SelectedChordDisplay)).getText().toString());
        basic.findViewById(R.id.Generate).performClick();
        // Hands the basic selector's own result code and intent back to the menu, as Android would
        // when the selector finishes after Generate.
        shadowOf(menu).receiveResult(request.intent, shadowOf(basic).getResultCode(), shadowOf(basic).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(menu).getNextStartedActivity();
        assertEquals(NormalDiagramResultBrowser.class.getName(), result.getComponent().getClassName());
        // The common open C shape must be among the results.
        assertTrue(fingerings(result).contains("x-3-2-0-1-0"));
        Instrument guitar = AppSettings.getInstrument();
        // Every note of every fingering must have pitch class C, E or G. This catches fingerings
        // that contain a correct shape but add a foreign note.
        for (ChordFingering f : result.<ChordFingering>getParcelableArrayListExtra("intent_extra_chordfingerings")) {
            for (Note note : guitar.fingeringNotes(f)) {
                assertTrue(f + " plays " + note, "CEG".contains(note.pitchClass.toString()));
            }
        }
        NormalDiagramResultBrowser browser = Robolectric.buildActivity(NormalDiagramResultBrowser.class, result).setup().get();
        // The grid shows one cell per fingering the browser was given.
        assertEquals(fingerings(result).size(), ((GridView) browser.findViewById(R.id.ResultGrid)).getAdapter().getCount());
        // The open D string sounds below the F♯ of the first string played: not a D/F♯
        assertFalse(fingerings(lookup(menu, Chord.parse("D/F#"))).contains("x-9-0-7-10-10"));
    }

    @Test
    public void unknownTypeEndsOnNoResults() {
        // "Cxyz" still parses, with a root and an unrecognised type, so the lookup runs and ends
        // on the no-results screen.
        Intent result = lookup(openMenu(), Chord.parse("Cxyz"));
        assertEquals(NormalNoResults.class.getName(), result.getComponent().getClassName());
        Activity noResults = Robolectric.buildActivity(NormalNoResults.class, result).setup().get();
        assertTrue(((TextView) noResults.findViewById(R.id.NoResultsInfo_TextView)).getText().toString().startsWith("Chord Unknown"));
    }

    @Test
    public void manualEnablesGenerateOnlyForParseableChord() {
        ChordSelector_Manual manual = Robolectric.buildActivity(ChordSelector_Manual.class).setup().get();
        Button generate = manual.findViewById(R.id.Button_Generate);
        EditText input = manual.findViewById(R.id.ChordInput);
        // Disabled while the input is empty.
        assertFalse(generate.isEnabled());
        input.setText("C7/E");
        // Setting the text alone updates the button, so the check runs as the text changes.
        assertTrue(generate.isEnabled());
        input.setText("Cxyz");
        assertFalse(generate.isEnabled());
        // Rejected like "Cxyz": only input that parses enables Generate.
        input.setText("H7");
        assertFalse(generate.isEnabled());
    }

    @Test
    public void capoAndLeftHandedChangeTheFingerings() {
        ChordSelectorMenuActivity menu = openMenu();
        // Left-handed fingerings are mirrored: the low E string comes last.
        AppSettings.leftHanded = true;
        // Checked against the right-handed C shape x-3-2-0-1-0 used elsewhere, this is the same
        // shape in reverse string order.
        assertTrue(fingerings(lookup(menu, Chord.parse("C"))).contains("0-1-0-2-3-x"));
        AppSettings.leftHanded = false;
        // With a capo on fret 2 the frets count from the capo.
        Instrument instrument = menu.getIntent().getParcelableExtra("intent_extra_instrument");
        instrument.capoEnabled = true;
        instrument.capo = 2;
        List<String> capo = fingerings(lookup(menu, Chord.parse("C")));
        assertTrue(capo.contains("x-1-3-3-3-1_b2-6"));
        // With the capo on, the open C shape is gone and frets count from the capo.
        assertFalse(capo.contains("x-3-2-0-1-0"));
    }
}
