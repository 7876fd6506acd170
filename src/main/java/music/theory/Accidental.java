/*
 * Defines the three accidentals as shared constants, each with an ASCII symbol, a Unicode symbol
 * and a semitone offset that Note and PitchClass add to a letter's semitone. fromSymbol finds a
 * constant by either symbol, and equality, hashing and ordering all use the offset alone.
 */
package music.theory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class Accidental implements Comparable {
    public static final ArrayList ALL;
    public static final Accidental FLAT;
    public static final Accidental NATURAL;
    public static final Accidental SHARP;
    public final String symbol;
    public final int semitoneOffset;
    public final String unicodeSymbol;

    static {
        Accidental natural = new Accidental("", 0, "");
        NATURAL = natural;
        Accidental sharp = new Accidental("#", 1, "♯");
        SHARP = sharp;
        Accidental flat = new Accidental("b", -1, "♭");
        FLAT = flat;
        ALL = new ArrayList(Arrays.asList(natural, sharp, flat));
    }

    public Accidental(String symbol, int semitoneOffset, String unicodeSymbol) {
        this.symbol = symbol;
        this.unicodeSymbol = unicodeSymbol;
        this.semitoneOffset = semitoneOffset;
    }

    /**
     * Scans ALL in order and returns the first constant whose ASCII or Unicode symbol matches, so
     * "#" and "♯" both give SHARP; anything else throws IllegalArgumentException.
     */
    public static Accidental fromSymbol(String symbol) {
        Iterator iterator = ALL.iterator();
        while (iterator.hasNext()) {
            Accidental accidental = (Accidental) iterator.next();
            if (accidental.symbol.equals(symbol) || accidental.unicodeSymbol.equals(symbol)) {
                return accidental;
            }
        }
        throw new IllegalArgumentException("Geen geldige input voor een Sign");
    }

    /**
     * Orders by offset, so FLAT (-1) sorts before NATURAL (0) and SHARP (1).
     */
    public final int compareTo(Object obj) {
        return Integer.valueOf(this.semitoneOffset).compareTo(Integer.valueOf(((Accidental) obj).semitoneOffset));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Accidental.class != obj.getClass()) {
            return false;
        }
        return this.semitoneOffset == ((Accidental) obj).semitoneOffset;
    }

    /**
     * Returns the offset itself, which keeps hashing consistent with equals.
     */
    public final int hashCode() {
        return this.semitoneOffset;
    }

    public final String toString() {
        return this.unicodeSymbol;
    }
}
