/*
 * Loads the optional chord-tone lists for a guitar and counts matches for one chord type; the
 * application context is set first because the loader reads it.
 */
package matching;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chords2.AlternativeChordTypes;
import app.startup.AppContextHolder;
import chordtype.ChordTypeEntry;
import obnotix.albemex.instrumentation.instruments.Guitar;
import obnotix.apollo.base.Chord;

@RunWith(RobolectricTestRunner.class)
public class ChordMatcherTest {
    @Test
    public void optionalChordTonesLoadPerInstrument() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        // The entry at index 13 lists tones 5, 9 and 11.
        assertEquals("[5, 9, 11]", AlternativeChordTypes.getAlternativeChordTypes(new Guitar()).get(13).toString());
        // "13" matched against the m13 type found in the default chord types counts 3.
        assertEquals(3, AlternativeChordTypes.countMatches("13", Chord.DEFAULT_TYPES.findChord(new ChordTypeEntry("m13"))));
    }
}
