package transposer;

import java.util.ArrayList;
import java.util.Arrays;

import music.theory.Accidental;

import transposable.Transposable;

/**
 * Transposes while keeping a key's sign: natural spellings first, then the given sign, then sharp.
 */
public final class KeyTransposer {
    public final Transposable item;
    public final Accidental sign;

    public KeyTransposer(Transposable item, Accidental sign) {
        this.item = item;
        this.sign = sign;
    }

    public final Object transpose(int steps) {
        // A new list is made on each call. With a sharp key sign, sharp simply appears twice.
        return item.transpose(steps, new ArrayList(Arrays.asList(Accidental.NATURAL, sign, Accidental.SHARP)));
    }
}
