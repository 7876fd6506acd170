package transposable;

import java.util.ArrayList;

/**
 * Something that can be moved by a number of semitones, spelled with the first of the given
 * accidentals that fits.
 */
public interface Transposable {
    /**
     * The order of signs matters: entries that come earlier win.
     */
    Object transpose(int steps, ArrayList signs);
}
