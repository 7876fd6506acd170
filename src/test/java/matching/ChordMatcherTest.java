package matching;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;

import app.chords2.AlternativeChordTypes;
import app.startup.AppContextHolder;
import chordtype.ChordTypeEntry;
import chordtype.ChordTypeGroup;
import music.theory.Note;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.instruments.Guitar;
import obnotix.apollo.base.Chord;

@RunWith(RobolectricTestRunner.class)
public class ChordMatcherTest {
    private static String name(String fingering) {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        ArrayList<Note> notes = new Guitar().fingeringNotes(ChordFingering.parse(fingering));
        ChordMatcher matcher = new ChordMatcher();
        matcher.simplifiedTypes = new ArrayList();
        HashSet<Integer> numbers = new HashSet<>();
        for (Note note : notes) numbers.add(note.pitchClass.midiNumber());
        StringBuilder names = new StringBuilder();
        for (ChordTypeGroup type : (ArrayList<ChordTypeGroup>) matcher.findChordTypes(notes.get(0).pitchClass, numbers)) {
            names.append(new Chord(notes.get(0).pitchClass, type, type.getName()));
        }
        return names.toString();
    }

    @Test
    public void namesMajorChordsFromTheirNotes() {
        assertEquals("C", name("x-3-2-0-1-0"));
        assertEquals("E", name("0-2-2-1-0-0"));
        assertEquals("Am7", name("x-0-2-0-1-0"));
    }

    @Test
    public void optionalChordTonesLoadPerInstrument() {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        assertEquals("[5, 9, 11]", AlternativeChordTypes.getAlternativeChordTypes(new Guitar()).get(13).toString());
        assertEquals(3, AlternativeChordTypes.countMatches("13", Chord.DEFAULT_TYPES.findChord(new ChordTypeEntry("m13"))));
    }
}
