/*
 * Represents a pitch without octave as a letter plus an accidental. parse reads text such as "F#"
 * or "eb"; midiNumber folds letter and sign into 0–11; transpose finds the first allowed sign that
 * spells a target pitch. localizedName builds the display text, which toString returns and
 * compareTo sorts by.
 */
package music.theory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import transposable.Transposable;

public final class PitchClass implements Comparable, Transposable {
    /**
     * One letter in either case and at most one sign; longer text such as "C##" does not match.
     */
    public static final Pattern pitchPattern = Pattern.compile("^([abcdefgABCDEFG])([#b♯♭]{0,1})$");
    public int cache_pitch;
    public final Letter letter;
    public boolean pitch_is_cached = false;
    public final Accidental sign;

    public PitchClass(Letter letter, Accidental sign) {
        this.letter = letter;
        this.sign = sign;
    }

    /**
     * Resolves the letter through Letter.byName, building that map on first use under the
     * Letter.class lock that Letter.fromSemitone also takes. A missing sign maps straight to
     * NATURAL, any other sign goes through Accidental.fromSymbol, and text that does not match
     * throws IllegalArgumentException.
     */
    public static PitchClass parse(String text) {
        Matcher matcher = pitchPattern.matcher(text);
        if (matcher.find()) {
            String letterText = matcher.group(1);
            String signText = matcher.group(2);
            Letter letter = Letter.letterA;
            synchronized (Letter.class) {
                String upperCase = letterText.toUpperCase();
                if (Letter.byName == null) {
                    Letter.byName = new HashMap();
                    Iterator iterator = Letter.all.iterator();
                    while (iterator.hasNext()) {
                        Letter candidate = (Letter) iterator.next();
                        Letter.byName.put(candidate.name, candidate);
                    }
                }
                letter = (Letter) Letter.byName.get(upperCase);
                if (letter == null) {
                    throw new IllegalArgumentException("Geen geldige input voor Letter");
                }
            }
            Accidental sign = (signText == null || signText.length() == 0) ? Accidental.NATURAL : Accidental.fromSymbol(signText);
            return new PitchClass(letter, sign);
        }
        throw new IllegalArgumentException("Geen geldige input voor een pitchClass.");
    }

    /**
     * Returns a value in 0–11 rather than a full MIDI number: letter semitone plus sign offset,
     * wrapped, so Cb gives -1 → 11 and B# gives 12 → 0. The cache stays valid because letter and
     * sign are final.
     */
    public final int midiNumber() {
        if (!this.pitch_is_cached) {
            int semitone = this.letter.semitone + this.sign.semitoneOffset;
            while (semitone > 11) {
                semitone -= 12;
            }
            while (semitone < 0) {
                semitone += 12;
            }
            this.cache_pitch = semitone;
            this.pitch_is_cached = true;
        }
        return this.cache_pitch;
    }

    public final int compareTo(Object obj) {
        return toString().compareTo(((PitchClass) obj).toString());
    }

    /**
     * Looks up the letter in the table for the chosen system, falling back to the plain letter
     * name when that system has no table or no entry, and the Unicode sign follows the name unless
     * signFirst is set. With NONE set here no table is found, so C sharp prints as C♯.
     */
    public final String localizedName() {
        NotationSystem notationSystem = NotationSystem.NONE;
        // these systems write the sign before the letter
        boolean signFirst = Arrays.asList(new NotationSystem[]{NotationSystem.JAPANESE, NotationSystem.KOREAN, NotationSystem.NUMERICAL}).contains(notationSystem);
        Letter letter = this.letter;
        String symbol = this.sign.unicodeSymbol;
        if (!signFirst) {
            StringBuilder sb = new StringBuilder();
            HashMap names = (HashMap) Letter.namesBySystem.get(notationSystem);
            sb.append((names == null || !names.containsKey(letter)) ? letter.name : (String) names.get(letter));
            sb.append("");
            sb.append(symbol);
            return sb.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(symbol);
        sb.append("");
        HashMap names = (HashMap) Letter.namesBySystem.get(notationSystem);
        sb.append((names == null || !names.containsKey(letter)) ? letter.name : (String) names.get(letter));
        return sb.toString();
    }

    @Override
    public final PitchClass transpose(int steps, ArrayList signs) {
        try {
            int target = midiNumber() + steps;
            while (target > 11) {
                target -= 12;
            }
            while (target < 0) {
                target += 12;
            }
            Iterator iterator = signs.iterator();
            PitchClass pitchClass = null;
            // tries each allowed sign in order until one spells the target pitch
            while (iterator.hasNext()) {
                Accidental accidental = (Accidental) iterator.next();
                try {
                    // Removing the sign's offset gives the semitone the letter would need; for G
                    // major's F#, target 6 has no natural letter, so Letter.fromSemitone throws
                    // and is swallowed here, then SHARP gives 6 - 1 = 5, which is F.
                    int semitone = target - accidental.semitoneOffset;
                    while (semitone > 11) {
                        semitone -= 12;
                    }
                    while (semitone < 0) {
                        semitone += 12;
                    }
                    pitchClass = new PitchClass(Letter.fromSemitone(semitone), accidental);
                } catch (Exception ignored) {
                }
                if (pitchClass != null) {
                    return pitchClass;
                }
            }
            // Reached when signs is empty or no sign spells the target; the catch below rethrows
            // with a message naming this pitch class, the steps and the signs.
            throw new IllegalArgumentException("Kon niet een PitchClass maken met opgegeven data.");
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException(String.format("%1$s (%2$s => %3$s, %4$s)",
                    "Kan niet transponeren naar een valide PitchClass met opgegeven data.", localizedName(), Integer.valueOf(steps), signs));
        }
    }

    /**
     * Equal only when letter and sign both match, so B# and C differ although midiNumber gives 0
     * for both.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PitchClass.class != obj.getClass()) {
            return false;
        }
        PitchClass other = (PitchClass) obj;
        Letter otherLetter = other.letter;
        Letter thisLetter = this.letter;
        if (thisLetter == null) {
            if (otherLetter != null) {
                return false;
            }
        } else if (!thisLetter.equals(otherLetter)) {
            return false;
        }
        Accidental otherSign = other.sign;
        Accidental thisSign = this.sign;
        if (thisSign == null) {
            if (otherSign != null) {
                return false;
            }
        } else if (!thisSign.equals(otherSign)) {
            return false;
        }
        return true;
    }

    /**
     * Combines letter semitone and sign offset, the fields equals compares; C# gives (0 + 31) * 31
     * + 1 = 962.
     */
    public final int hashCode() {
        int letterHash;
        Letter letter = this.letter;
        int signHash = 0;
        if (letter == null) {
            letterHash = 0;
        } else {
            letterHash = letter.semitone;
        }
        int result = (letterHash + 31) * 31;
        Accidental accidental = this.sign;
        if (accidental != null) {
            signHash = accidental.semitoneOffset;
        }
        return result + signHash;
    }

    public final String toString() {
        return localizedName();
    }
}
