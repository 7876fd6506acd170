/*
 * Checks chord-name parsing against its printed forms. Flats print as ♭, a slash bass is kept
 * unless it repeats the root, aliases keep their spelling but resolve to the shared type, and an
 * unknown suffix leaves no voicing. It also checks note octaves, and that a Chord and a
 * ChordFingering come back equal after a Parcel round trip.
 */
package obnotix.apollo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import music.theory.Note;
import obnotix.albemex.base.ChordFingering;

@RunWith(RobolectricTestRunner.class)
public class ChordTest {
    @Test
    public void parseAndToStringRoundTrip() {
        assertEquals("B♭7♭9", Chord.parse("Bb7b9").toString());
        assertEquals("7♭9", Chord.parse("Bb7b9").getVoicing().getName().name);
        Chord slash = Chord.parse("Am7/G");
        assertEquals("Am7/G", slash.toString());
        assertEquals("G", slash.bassNote.pitchClass.toString());
        // A bass equal to the root is dropped from the name.
        assertEquals("C", Chord.parse("C/C").toString());
    }

    @Test
    public void aNotesOctaveGoesWithItsLetter() {
        Note flatC = Note.parse("Cb4");
        // Cb4 is 59, the key of B3, one below C4 at 60: the octave number follows the letter C,
        // not the sounding pitch.
        assertEquals(59, flatC.midiNumber());
        // B#3 is 60, one above B3 at 59.
        assertTrue(Note.parse("B#3").compareTo(Note.parse("B3")) > 0);
        assertEquals("E♭4", flatC.respell(4).toString());
    }

    @Test
    public void aliasFindsItsTypeAndUnknownTypeHasNone() {
        Chord alias = Chord.parse("Cmin7");
        assertEquals("Cmin7", alias.toString());
        assertSame(Chord.DEFAULT_TYPES.findChord(alias.getVoicing().getName()), alias.getVoicing());
        assertEquals("m7", alias.getVoicing().getName().name);
        assertEquals("m", Chord.parse("Dm").getVoicing().getName().name);
        // Capital M alone is the major type, whose name is empty.
        assertEquals("", Chord.parse("DM").getVoicing().getName().name);
        assertNull(Chord.parse("Cfoo").getVoicing());
    }

    @Test
    public void chordAndFingeringSurviveAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Chord.parse("F#m7b5/E"), 0);
        parcel.writeParcelable(ChordFingering.parse("x-0-2-2-2-0_b2-5"), 0);
        // Rewinds so the two objects are read back in the order they were written.
        parcel.setDataPosition(0);
        assertEquals(Chord.parse("F#m7b5/E"), parcel.readParcelable(Chord.class.getClassLoader()));
        ChordFingering fingering = parcel.readParcelable(ChordFingering.class.getClassLoader());
        assertEquals("x-0-2-2-2-0_b2-5", fingering.toString());
    }
}
