/*
 * Wraps an octave number, defaulting to 4, and compares, hashes and prints by that number alone.
 */
package music.theory;

public final class Octave implements Comparable {
    public final int value;

    /**
     * Note uses this default when a note is built or parsed without an octave.
     */
    public Octave() {
        this.value = 4;
    }

    public final int compareTo(Object obj) {
        return Integer.valueOf(this.value).compareTo(Integer.valueOf(((Octave) obj).value));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Octave.class != obj.getClass()) {
            return false;
        }
        return this.value == ((Octave) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    /**
     * Prints the bare number, which Note appends after the pitch class.
     */
    public final String toString() {
        return "" + this.value;
    }

    public Octave(int value) {
        this.value = value;
    }
}
