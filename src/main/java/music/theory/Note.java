/*
 * Represents a note as a pitch class plus an octave and converts it to a MIDI number, which
 * ordering uses. parse reads text such as "C#4" or "bb3", defaulting the octave to 4 when no
 * digits follow. transpose moves the pitch class first, then works out from MIDI numbers how many
 * octaves the move crossed.
 */
package music.theory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import transposable.Transposable;

import transposer.KeyTransposer;

public final class Note implements Comparable, Transposable {
    /**
     * Group 1 is a letter with at most one sign and group 2 up to two octave digits; because sign
     * "b" follows the letter, "bb3" reads as B flat in octave 3.
     */
    public static final Pattern notePattern = Pattern.compile("^([ABCDEFGabcdefg][#b♯♭]{0,1})([0123456789]{0,2})$");
    public int cache_pitch;
    public final Octave octave;
    public final PitchClass pitchClass;
    public boolean pitch_is_cached = false;

    public Note(PitchClass pitchClass, Octave octave) {
        new ArrayList(Arrays.asList(this));
        this.pitchClass = pitchClass;
        this.octave = octave;
    }

    public Note(PitchClass pitchClass) {
        this(pitchClass, new Octave());
    }

    /**
     * The pattern is anchored at both ends, so find matches the whole text or nothing, and any
     * other text throws IllegalArgumentException; the letter and sign go to PitchClass.parse,
     * which accepts the letter in either case.
     */
    public static Note parse(String text) {
        Matcher matcher = notePattern.matcher(text);
        if (matcher.find()) {
            String pitchText = matcher.group(1);
            String octaveText = matcher.group(2);
            PitchClass pitchClass = PitchClass.parse(pitchText);
            Octave octave;
            if (octaveText != null && octaveText.length() != 0) {
                try {
                    octave = new Octave(Integer.parseInt(octaveText));
                } catch (Exception e) {
                    throw new IllegalArgumentException("Geen valide Octave input");
                }
            } else {
                octave = new Octave();
            }
            return new Note(pitchClass, octave);
        }
        throw new IllegalArgumentException("Geen geldige input voor een Note.");
    }

    public final int compareTo(Object obj) {
        return Integer.valueOf(midiNumber()).compareTo(Integer.valueOf(((Note) obj).midiNumber()));
    }

    /**
     * Hands this note and its own sign to KeyTransposer and casts its transpose result back to
     * Note.
     */
    public final Note respell(int steps) {
        return (Note) new KeyTransposer(this, this.pitchClass.sign).transpose(steps);
    }

    @Override
    public Note transpose(int steps, ArrayList signs) {
        PitchClass pitchClass = this.pitchClass;
        // Throws when no sign in signs can spell the target pitch, and that exception passes
        // straight out of this method.
        PitchClass transposed = pitchClass.transpose(steps, signs);
        // The octave shift comes from this note's MIDI number plus the steps, less that of the
        // result in this octave, so B4 up 1 gives 71 + 1 - 60 = 12, which wraps to the next octave,
        // making C5.
        int semitone = midiNumber() + steps - new Note(transposed, this.octave).midiNumber();
        int octaveShift = 0;
        // wrapping past B or below C moves the note into the next or previous octave
        while (semitone > 11) {
            octaveShift++;
            semitone -= 12;
        }
        // Going down works the same way: C4 by -1 with natural allowed gives B, and 60 - 1 - 71 =
        // -12 lowers the octave by one, making B3.
        while (semitone < 0) {
            octaveShift--;
            semitone += 12;
        }
        return new Note(transposed, new Octave(this.octave.value + octaveShift));
    }

    /**
     * Compares octave then pitch class, so C#4 and Db4 are unequal although both have MIDI number
     * 61 and compareTo returns 0 for them.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Note.class != obj.getClass()) {
            return false;
        }
        Note other = (Note) obj;
        Octave otherOctave = other.octave;
        Octave thisOctave = this.octave;
        if (thisOctave == null) {
            if (otherOctave != null) {
                return false;
            }
        } else if (!thisOctave.equals(otherOctave)) {
            return false;
        }
        PitchClass otherPitch = other.pitchClass;
        PitchClass thisPitch = this.pitchClass;
        if (thisPitch == null) {
            if (otherPitch != null) {
                return false;
            }
        } else if (!thisPitch.equals(otherPitch)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the octave value with the pitch class hash, the same two fields equals compares.
     */
    public final int hashCode() {
        Octave octave = this.octave;
        int value = ((octave == null ? 0 : octave.value) + 31) * 31;
        PitchClass pitchClass = this.pitchClass;
        return value + (pitchClass != null ? pitchClass.hashCode() : 0);
    }

    /**
     * The MIDI number is cached on first use; this is correct only because pitchClass and octave
     * are final. For example, C4 is 0 + 4 * 12 + 12 = 60, and the octave goes with the letter, so
     * Cb4 is -1 + 60 = 59.
     */
    public final int midiNumber() {
        if (!this.pitch_is_cached) {
            this.cache_pitch = this.pitchClass.letter.semitone + this.pitchClass.sign.semitoneOffset + ((this.octave.value * 12) + 12);
            this.pitch_is_cached = true;
        }
        return this.cache_pitch;
    }

    public final String toString() {
        return this.pitchClass.toString() + this.octave.toString();
    }
}
