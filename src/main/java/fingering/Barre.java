/*
 * Holds a barre as two string numbers and converts it to and from text; parse reads the form
 * toString writes, and equality and hashing use both numbers.
 */
package fingering;

import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.albemex.util.MapsKt;

/**
 * One finger across the strings firstString to lastString (1-based, firstString ≤ lastString);
 * its text form is "b2-5".
 */
public final class Barre {
    public final int firstString;
    public final int lastString;

    public Barre(int firstString, int lastString) {
        this.firstString = firstString;
        this.lastString = lastString;
    }

    public static Barre parse(String input) {
        // Anchored and case-insensitive, so "B2-5" parses, but "b2-5x" or "b-5" throws; the
        // numbers are kept as written.
        Matcher matcher = Pattern.compile("^b([0-9]+)-([0-9]+)$", Pattern.CASE_INSENSITIVE).matcher(input);
        if (!matcher.find()) throw new IllegalArgumentException(MapsKt.formatInvalidInputMessage(Barre.class));
        return new Barre(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)));
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Barre that = (Barre) o;
        return firstString == that.firstString && lastString == that.lastString;
    }

    @Override
    public final int hashCode() {
        // For b2-5 the hash is 31*2+5 = 67.
        return 31 * firstString + lastString;
    }

    @Override
    public final String toString() {
        return "b" + firstString + "-" + lastString;
    }
}
