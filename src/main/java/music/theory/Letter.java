/*
 * Models the seven natural note letters as constants with their semitone above C (C 0 up to B 11),
 * plus per-system name tables keyed by letter. Two lookup maps, by semitone and by name, are built
 * lazily on first use: fromSemitone fills one and PitchClass.parse fills the other, both under the
 * Letter.class monitor. Equality and hashing use the semitone, while ordering uses the name.
 */
package music.theory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class Letter implements Comparable {
    /**
     * Null until the first fromSemitone call, which fills it.
     */
    public static HashMap bySemitone = null;
    /**
     * Filled lazily by PitchClass.parse, keyed by upper-case letter name.
     */
    public static HashMap byName = null;
    public static final Letter letterA;
    public static final Letter letterB;
    public static final Letter letterC;
    public static final Letter letterD;
    public static final Letter letterE;
    public static final Letter letterF;
    public static final Letter letterG;
    /**
     * Maps each NotationSystem to a table from Letter to that system's name; systems without a
     * table (NONE, MIDI) and letters missing from a table fall back to the plain letter name in
     * PitchClass.localizedName.
     */
    public static final HashMap namesBySystem;
    public static final ArrayList all;
    public final String name;
    public final int semitone;

    static {
        Letter aLetter = new Letter("A", 9);
        letterA = aLetter;
        Letter bLetter = new Letter("B", 11);
        letterB = bLetter;
        Letter cLetter = new Letter("C", 0);
        letterC = cLetter;
        Letter dLetter = new Letter("D", 2);
        letterD = dLetter;
        Letter eLetter = new Letter("E", 4);
        letterE = eLetter;
        Letter fLetter = new Letter("F", 5);
        letterF = fLetter;
        Letter gLetter = new Letter("G", 7);
        letterG = gLetter;
        HashMap systems = new HashMap();
        namesBySystem = systems;
        HashMap doremi = new HashMap();
        doremi.put(cLetter, "Do");
        doremi.put(dLetter, "Re");
        doremi.put(eLetter, "Mi");
        doremi.put(fLetter, "Fa");
        doremi.put(gLetter, "Sol");
        doremi.put(aLetter, "La");
        doremi.put(bLetter, "Si");
        systems.put(NotationSystem.DOREMI, doremi);
        // The German table holds only B, so every other letter keeps its plain name there.
        HashMap german = new HashMap();
        german.put(bLetter, "H");
        systems.put(NotationSystem.GERMAN, german);
        HashMap japanese = new HashMap();
        japanese.put(cLetter, "ハ");
        japanese.put(dLetter, "ニ");
        japanese.put(eLetter, "ホ");
        japanese.put(fLetter, "ヘ");
        japanese.put(gLetter, "ト");
        japanese.put(aLetter, "イ");
        japanese.put(bLetter, "ロ");
        systems.put(NotationSystem.JAPANESE, japanese);
        HashMap numerical = new HashMap();
        numerical.put(cLetter, "1");
        numerical.put(dLetter, "2");
        numerical.put(eLetter, "3");
        numerical.put(fLetter, "4");
        numerical.put(gLetter, "5");
        numerical.put(aLetter, "6");
        numerical.put(bLetter, "7");
        systems.put(NotationSystem.NUMERICAL, numerical);
        HashMap korean = new HashMap();
        korean.put(cLetter, "다");
        korean.put(dLetter, "라");
        korean.put(eLetter, "마");
        korean.put(fLetter, "바");
        korean.put(gLetter, "사");
        korean.put(aLetter, "가");
        korean.put(bLetter, "나");
        systems.put(NotationSystem.KOREAN, korean);
        HashMap arabic = new HashMap();
        arabic.put(cLetter, "دو"); // Do
        arabic.put(dLetter, "ري"); // Re
        arabic.put(eLetter, "مي"); // Mi
        arabic.put(fLetter, "فا"); // Fa
        arabic.put(gLetter, "صول"); // Sol
        arabic.put(aLetter, "لا"); // La
        arabic.put(bLetter, "سي"); // Si
        systems.put(NotationSystem.ARABIC, arabic);
        HashMap russian = new HashMap();
        russian.put(cLetter, "До");
        russian.put(dLetter, "Ре");
        russian.put(eLetter, "Ми");
        russian.put(fLetter, "Фа");
        russian.put(gLetter, "Соль");
        russian.put(aLetter, "Ля");
        russian.put(bLetter, "Си");
        systems.put(NotationSystem.RUSSIAN, russian);
        HashMap greek = new HashMap();
        greek.put(cLetter, "Ντο"); // Do
        greek.put(dLetter, "Ρε"); // Re
        greek.put(eLetter, "Μι"); // Mi
        greek.put(fLetter, "Φα"); // Fa
        greek.put(gLetter, "Σολ"); // Sol
        greek.put(aLetter, "Λα"); // La
        greek.put(bLetter, "Σι"); // Si
        systems.put(NotationSystem.GREEK, greek);
        // Listed from C to B; both lazy maps are built from this list, so they hold these seven
        // letters.
        all = new ArrayList(Arrays.asList(cLetter, dLetter, eLetter, fLetter, gLetter, aLetter, bLetter));
    }

    public Letter(String name, int semitone) {
        this.name = name;
        this.semitone = semitone;
    }

    /**
     * Builds the semitone map on the first call, then returns the letter whose semitone is exactly
     * the argument; values with no natural letter, such as 1 or 6, and any value outside 0–11
     * throw IllegalArgumentException. PitchClass.transpose relies on that throw to reject a sign
     * that cannot spell a pitch. The static synchronized modifier and the inner block both lock
     * Letter.class, the same monitor PitchClass.parse takes for the name map.
     */
    public static synchronized Letter fromSemitone(int semitone) {
        Letter letter;
        synchronized (Letter.class) {
            if (bySemitone == null) {
                bySemitone = new HashMap();
                Iterator iterator = all.iterator();
                while (iterator.hasNext()) {
                    Letter candidate = (Letter) iterator.next();
                    bySemitone.put(candidate.semitone, candidate);
                }
            }
            letter = (Letter) bySemitone.get(semitone);
            if (letter == null) {
                throw new IllegalArgumentException();
            }
        }
        return letter;
    }

    /**
     * Orders alphabetically, so A sorts before C although C has the lower semitone.
     */
    public int compareTo(Object obj) {
        return this.name.compareTo(((Letter) obj).name);
    }

    /**
     * Letters are equal when their semitones match, which lets them serve as keys in the name
     * tables.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Letter.class != obj.getClass()) {
            return false;
        }
        return this.semitone == ((Letter) obj).semitone;
    }

    public int hashCode() {
        return this.semitone;
    }

    public String toString() {
        return this.name;
    }
}
