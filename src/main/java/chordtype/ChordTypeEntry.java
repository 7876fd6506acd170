package chordtype;

import androidx.annotation.Nullable;

/**
 * One written name of a chord type, such as "maj7" or its alias "M7". Names compare case
 * sensitively, because "M" is major and "m" is minor.
 */
public final class ChordTypeEntry implements Comparable<ChordTypeEntry> {
    public final String name;

    public ChordTypeEntry(String name) {
        this.name = name;
    }

    @Override
    public final int compareTo(ChordTypeEntry other) {
        // Plain String order puts uppercase before lowercase, so "M7" sorts before "m7".
        return name.compareTo(other.name);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return name.equals(((ChordTypeEntry) o).name);
    }

    @Override
    public final int hashCode() {
        // Hashes the same name that equals compares, so equal entries hash alike.
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
