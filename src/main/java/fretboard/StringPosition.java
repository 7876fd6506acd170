package fretboard;

import androidx.annotation.Nullable;

import java.util.Objects;

import music.theory.Note;

/**
 * One string of an instrument: its open note and the fret at which the string starts (0, or 5
 * for a banjo's short drone string).
 */
public final class StringPosition {
    public Note note;
    /**
     * 0 for a string that runs from the nut.
     */
    public int fret = 0;

    public StringPosition(Note note) {
        this.note = note;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StringPosition that = (StringPosition) o;
        // Strings with the same note but different start frets are not equal; hashCode uses the
        // same fields.
        return fret == that.fret && Objects.equals(note, that.note);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(note, fret);
    }
}
