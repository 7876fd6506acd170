package voicing;

import java.util.ArrayList;
import java.util.Arrays;

import music.theory.Accidental;
import music.theory.Note;
import music.theory.Scale;

import theory.Formula;
import theory.Interval;

public final class ChordBuilder {
    /**
     * Semitones above the root of the natural degrees 1 to 7.
     */
    public static final int[] MAJOR_STEPS = {0, 2, 4, 5, 7, 9, 11};

    /**
     * One note per interval of the formula, in formula order, counted up from the root; degrees
     * above 7 land in the next octave, so 9 is 14 semitones up. Lowered degrees are spelled with
     * flats, raised ones with sharps, the others natural or with the root's key sign.
     */
    public static ArrayList buildNotes(Note root, Formula formula) {
        // Worked out once for each call, from the root.
        Accidental keySign = new Scale(root).keySign();
        ArrayList notes = new ArrayList();
        for (Interval interval : formula.intervals) {
            int offset = 0;
            for (Accidental accidental : interval.accidentals) offset += accidental.semitoneOffset;
            // Degree 9 gives 12 + MAJOR_STEPS[1] = 14. ♭7 with a flat offset of -1 gives 11 - 1 =
            // 10. Degree 0 gives index -1 and throws.
            int steps = 12 * ((interval.degree - 1) / 7) + MAJOR_STEPS[(interval.degree - 1) % 7] + offset;
            // Spelling follows the net offset, so a ♭ and a ♯ cancel each other and the key sign
            // is used.
            Accidental sign = offset < 0 ? Accidental.FLAT : offset > 0 ? Accidental.SHARP : keySign;
            notes.add(root.transpose(steps, new ArrayList(Arrays.asList(Accidental.NATURAL, sign, Accidental.SHARP, Accidental.FLAT))));
        }
        return notes;
    }
}
