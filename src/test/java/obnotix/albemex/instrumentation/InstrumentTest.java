/*
 * Checks built-in instruments: their default tunings, how the capo shifts the notes of a
 * fingering, the five-string banjo's drone string, and a round trip through a Parcel.
 */
package obnotix.albemex.instrumentation;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.text.TextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.startup.AppContextHolder;
import instrument.tuning.InstrumentRegistry;
import instrument.tuning.TuningLoader;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.instruments.FiveStringBanjo;
import obnotix.albemex.instrumentation.instruments.Guitar;

@RunWith(RobolectricTestRunner.class)
public class InstrumentTest {
    @Before
    public void setUp() {
        // Each test points the shared context holder at the Robolectric application before any
        // tuning is loaded.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void builtInInstrumentsGetTheirDefaultTuning() {
        String[] expected = {"Guitar Standard E2-A2-D3-G3-B3-E4", "FourStringBanjo Tenor C3-G3-D4-A4",
                "FiveStringBanjo Open G G4-D3-G3-B3-D4", "Lute Renaissance G G2-C3-F3-A3-D4-G4",
                "Mandolin Standard G3-D4-A4-E5", "Ukelele Standard G4-C4-E4-A4", "Bouzouki Standard C3-F3-A3-D4",
                "Pipa Standard A2-D3-E3-A3", "FourStringBass Standard E1-A1-D2-G2"};
        ArrayList<String> tunings = new ArrayList<>();
        // The registry's order changes once the database filler has sorted it.
        for (Object each : InstrumentRegistry.instruments) {
            Instrument instrument = (Instrument) each;
            tunings.add(instrument.getClass().getSimpleName() + " " + instrument.tuning);
            // Each instrument has exactly one string per note of its tuning.
            assertEquals(instrument.tuning.notes.size(), instrument.strings.size());
        }
        // Compared as sets, since the registry's order can change.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(expected)), new java.util.HashSet<>(tunings));
    }

    @Test
    public void fingeringNotesAddTheCapoWhileItIsOn() {
        Guitar guitar = new Guitar();
        guitar.capo = 2;
        // The capo is set to 2 but not enabled, so it is ignored. The muted sixth string gives
        // five notes: C3-E3-G3-C4-E4.
        assertEquals("C3-E3-G3-C4-E4", TextUtils.join("-", guitar.fingeringNotes(ChordFingering.parse("x-3-2-0-1-0"))));
        guitar.capoEnabled = true;
        ArrayList notes = guitar.fingeringNotes(ChordFingering.parse("x-3-2-0-1-0"));
        // Enabled, the capo raises every note two semitones, so C3 becomes D3 and E3 becomes F♯3.
        assertEquals("D3-F♯3-A3-D4-F♯4", TextUtils.join("-", notes));
    }

    @Test
    public void banjoDroneStringStartsAtFretFive() {
        FiveStringBanjo banjo = new FiveStringBanjo(TuningLoader.getDefaultTuning(new FiveStringBanjo()));
        // The drone string is stored as D4 starting at fret 5; D4 plus five semitones is G4, the
        // first note of the Open G tuning.
        assertEquals("D4", banjo.strings.get(0).note.toString());
        assertEquals(5, banjo.strings.get(0).fret);
        assertEquals("D3", banjo.strings.get(1).note.toString());
    }

    @Test
    public void instrumentSurvivesAParcel() {
        // Index 1 is the guitar's second tuning, Drop D according to the assertion below, so the
        // round trip carries a tuning other than the default.
        Guitar guitar = new Guitar((Tuning) TuningLoader.getTunings(new Guitar()).get(1));
        guitar.capo = 3;
        guitar.capoEnabled = true;
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(guitar, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        // writeParcelable stores the class name, which is how the copy comes back as a Guitar and
        // not a plain Instrument.
        Instrument copy = parcel.readParcelable(Instrument.class.getClassLoader());
        assertEquals(Guitar.class, copy.getClass());
        assertEquals("Drop D D2-A2-D3-G3-B3-E4", copy.tuning.toString());
        assertEquals(3, copy.capo);
        assertEquals(true, copy.capoEnabled);
        // Besides the separate fields, the copy must equal the original under Guitar's equals.
        assertEquals(guitar, copy);
    }
}
