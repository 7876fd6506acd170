/*
 * Builds the seven notes of a scale from a root note by stepping through an interval pattern and
 * spelling each step with the key's preferred accidental. keySign picks sharp, flat or natural
 * from the root, notes transposes note by note and caches the list, and toString prints the name
 * followed by the notes. notes reads only the major pattern.
 */
package music.theory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class Scale implements Comparable {
    /**
     * One step pattern per entry of scaleModes, matched by index; each starts with 0 so the root
     * itself is the first note, and every later value is the semitone step from the previous note.
     */
    public static final ArrayList intervalPatterns;
    /**
     * Natural roots that keySign turns into SHARP; rootsF holds the one that gets FLAT.
     */
    public static final ArrayList rootsA;
    public static final ArrayList rootsF;
    public static final ArrayList scaleModes;
    public ArrayList cachedNotes;
    public Accidental cachedSign;
    public final Note root;

    static {
        Letter aLetter = Letter.letterA;
        Letter bLetter = Letter.letterB;
        Letter dLetter = Letter.letterD;
        Letter eLetter = Letter.letterE;
        Letter gLetter = Letter.letterG;
        rootsA = new ArrayList(Arrays.asList(aLetter, bLetter, dLetter, eLetter, gLetter));
        Letter fLetter = Letter.letterF;
        rootsF = new ArrayList(Arrays.asList(fLetter));
        new ArrayList(Arrays.asList(eLetter, bLetter));
        new ArrayList(Arrays.asList(dLetter, gLetter, Letter.letterC, fLetter));
        ArrayList modes = new ArrayList(Arrays.asList(ScaleMode.Major, ScaleMode.NaturalMinor, ScaleMode.HarmonicMinor, ScaleMode.MelodicMinor));
        scaleModes = modes;
        intervalPatterns = new ArrayList(Arrays.asList(new int[][]{new int[]{0, 2, 2, 1, 2, 2, 2}, new int[]{0, 2, 1, 2, 2, 1, 2}, new int[]{0, 2, 1, 2, 2, 1, 3}, new int[]{0, 2, 1, 2, 2, 2, 2}}));
    }

    public Scale(Note note) {
        this.root = note;
    }

    // a natural root takes the sign its key signature uses
    public Accidental keySign() {
        // A root that already has a sign keeps it; among natural roots, C is in neither list and
        // stays NATURAL. The result is cached in cachedSign.
        if (this.cachedSign == null) {
            Accidental sign = this.root.pitchClass.sign;
            PitchClass pitchClass = this.root.pitchClass;
            if (pitchClass.sign.equals(Accidental.NATURAL)) {
                Letter letter = pitchClass.letter;
                if (rootsA.contains(letter)) {
                    sign = Accidental.SHARP;
                } else if (rootsF.contains(letter)) {
                    sign = Accidental.FLAT;
                } else {
                    sign = Accidental.NATURAL;
                }
            }
            this.cachedSign = sign;
        }
        return this.cachedSign;
    }

    public final String displayName() {
        return this.root.toString() + " Major";
    }

    /**
     * Each non-zero step transposes the previous note, not the root, so steps add up: a C4 root
     * gives C4 D4 E4 F4 G4 A4 B4. The returned list is the cached instance itself.
     */
    public final ArrayList notes() {
        if (this.cachedNotes == null) {
            ArrayList result = new ArrayList();
            int[] intervals = (int[]) intervalPatterns.get(scaleModes.indexOf(ScaleMode.Major));
            Accidental keySign = keySign();
            // NATURAL is tried first, so plain letters win wherever they fit; the key sign comes
            // next, so F major's fourth note is Bb (A 9 + 1 = 10 has no natural letter, and 10 + 1
            // = 11 is B), and SHARP is the last resort.
            List<Accidental> signs = Arrays.asList(new Accidental[]{Accidental.NATURAL, keySign, Accidental.SHARP});
            ArrayList allowedSigns = new ArrayList(signs);
            Note note = this.root;
            for (int interval : intervals) {
                if (interval != 0) {
                    note = note.transpose(interval, allowedSigns);
                }
                result.add(note);
            }
            this.cachedNotes = result;
        }
        return this.cachedNotes;
    }

    public final int compareTo(Object obj) {
        return displayName().compareTo(((Scale) obj).displayName());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Scale.class != obj.getClass()) {
            return false;
        }
        Note thisRoot = this.root;
        Note otherRoot = ((Scale) obj).root;
        if (thisRoot == null) {
            if (otherRoot != null) {
                return false;
            }
        } else if (!thisRoot.equals(otherRoot)) {
            return false;
        }
        ScaleMode scaleMode = ScaleMode.Major;
        if (!scaleMode.equals(scaleMode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int rootHash;
        Note note = this.root;
        if (note == null) {
            rootHash = 0;
        } else {
            rootHash = note.hashCode();
        }
        return ScaleMode.Major.hashCode() + ((rootHash + 31) * 31);
    }

    /**
     * Prints the display name, a line break, then each note's localized name and octave followed
     * by a space; calling it computes and caches notes on first use.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(displayName());
        sb.append("\n");
        Iterator iterator = notes().iterator();
        while (iterator.hasNext()) {
            Note note = (Note) iterator.next();
            PitchClass pitchClass = note.pitchClass;
            Octave octave = note.octave;
            StringBuilder noteText = new StringBuilder();
            noteText.append(pitchClass.localizedName());
            noteText.append(octave.toString());
            sb.append(noteText.toString());
            sb.append(" ");
        }
        return sb.toString();
    }
}
