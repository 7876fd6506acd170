/*
 * A degree number with a list of accidentals. parse reads each leading non-digit character as one
 * accidental through Accidental.fromSymbol and reads the rest as the degree. equals, hashCode and
 * toString all use both parts, so two intervals match only with the same degree and the same
 * accidentals in the same order.
 */
package theory;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Objects;

import music.theory.Accidental;

/**
 * A chord degree counted from the root (1, 3, 5, 9 …) with its accidentals, e.g. "♭7" or "♭♭7".
 */
public final class Interval {
    public final ArrayList<Accidental> accidentals;
    public final int degree;

    public Interval(ArrayList<Accidental> accidentals, int degree) {
        this.accidentals = accidentals;
        this.degree = degree;
    }

    /**
     * Leading signs (♭, ♯, b or #) are accidentals and the rest is the degree: "♭♭7".
     */
    public static Interval parse(String input) {
        ArrayList<Accidental> accidentals = new ArrayList<>();
        int i = 0;
        // The loop stops at the first digit, so "♭♭7" gives two accidentals and degree 7. Input
        // with no digit leaves an empty degree, which parseInt rejects.
        while (i < input.length() && !Character.isDigit(input.charAt(i))) {
            accidentals.add(Accidental.fromSymbol(input.substring(i, i + 1)));
            i++;
        }
        return new Interval(accidentals, Integer.parseInt(input.substring(i)));
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Interval that = (Interval) o;
        return degree == that.degree && accidentals.equals(that.accidentals);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(accidentals, degree);
    }

    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder();
        for (Accidental accidental : accidentals) text.append(accidental);
        return text.append(degree).toString();
    }
}
