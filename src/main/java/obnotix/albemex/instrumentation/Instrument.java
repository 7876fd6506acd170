/*
 * Describes a stringed instrument by a name and one StringPosition per string, built from a
 * Tuning's notes. It turns a ChordFingering into the notes that fingering sounds. The string count
 * is fixed when the list is first built from the default tuning. After that, setTuning can swap
 * each string's note, but only for a tuning of the same size. fingeringNotes pairs positions with
 * strings by index and adds the capo while it is enabled.
 */
package obnotix.albemex.instrumentation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ModelParcelableCreator;
import androidx.annotation.Nullable;

import music.theory.Note;

import java.util.ArrayList;
import java.util.Objects;

import fretboard.StringPosition;

import instrument.tuning.TuningLoader;

import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.base.FingerPosition;

public class Instrument implements Parcelable {
    /**
     * Instrument's name.
     */
    public final String name;

    /**
     * Index i lines up with index i of a fingering's positions and of the tuning's notes.
     */
    public final ArrayList<StringPosition> strings;

    public Tuning tuning;

    public Tuning defaultTuning;

    public boolean capoEnabled = false;

    public int capo = 0;

    /**
     * snareCount is not read, so the string count comes from the default tuning. createStrings
     * also sets tuning and defaultTuning.
     */
    public Instrument(String name, int snareCount) {
        this.name = name;
        this.strings = createStrings(TuningLoader.getDefaultTuning(this));
    }

    public Instrument(String name, int snareCount, Tuning tuning) {
        this.name = name;

        try {
            // If no default can be loaded, the given tuning becomes the default, and its size
            // fixes the string count.
            this.defaultTuning = TuningLoader.getDefaultTuning(this);
        } catch (Exception e) {
            this.defaultTuning = tuning;
        }
        this.strings = createStrings(this.defaultTuning);

        try {
            // A tuning whose size differs from the strings makes setTuning throw, and the default
            // is applied instead.
            this.setTuning(tuning);
        } catch (Exception e) {
            this.setTuning(this.defaultTuning);
        }
    }

    public void setTuning(Tuning tuning) {
        int stringCount = this.strings.size();
        // The size is checked before any string changes, so a rejected tuning leaves strings and
        // tuning untouched.
        if (tuning.notes.size() != stringCount) throw new IllegalArgumentException("Tuning amount of Notes doesn't match snareCount.");
        for (int i=0;i<stringCount;i++) this.strings.set(i, new StringPosition(tuning.notes.get(i)));

        this.tuning = tuning;
    }

    public final ArrayList<StringPosition> createStrings(Tuning tuning) {
        ArrayList<StringPosition> stringPositions = new ArrayList<>();
        for (Note note : tuning.notes) {
            stringPositions.add(new StringPosition(note));
        }
        // This also sets both tuning fields, so calling it on an existing instrument resets them
        // without touching strings.
        this.tuning = tuning;
        this.defaultTuning = tuning;
        return stringPositions;
    }

    /**
     * Maakt een lijst van Note objecten aan voor de gegeven ChordFingering.
     * Gedempte snaren worden overgeslagen en de capo wordt bij elke fret opgeteld.
     * @param fingering ChordFingering on which the constructed Notes will be based.
     * @return A ArrayList of Note's.
     */
    public final ArrayList<Note> fingeringNotes(ChordFingering fingering) {
        ArrayList<FingerPosition> fps = fingering.positions;
        // The lengths must match exactly, and muted entries still count toward them.
        if (fps.size() != strings.size())
            throw new IllegalArgumentException("Gegeven CF matched niet met gegeven Instrument");

        ArrayList<Note> notes = new ArrayList<>();

        for (int i=0;i<fps.size();i++) {
            Integer position = fps.get(i).fret;
            // The result can be shorter than the string count, and an all-muted fingering gives an
            // empty list.
            if (position == null) continue;

            Note base = strings.get(i).note;
            // The capo counts only while enabled. Example: fret 2 with capo 3 sounds 5 semitones
            // above the open string.
            notes.add(base.respell(position + (this.capoEnabled ? this.capo : 0)));
        }
        return notes;
    }

    public final boolean hasNonZeroOffset() {
        // Returns true at the first string whose fret is not 0. With no strings it returns false.
        for (StringPosition position : strings) if (position.fret != 0) return true;
        return false;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Instrument that = (Instrument) o;
        // Only name and strings are compared. Capo, capoEnabled and the tuning objects do not
        // affect equality.
        return Objects.equals(name, that.name) &&
               Objects.equals(strings, that.strings);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, strings);
    }

    @Override
    public final String toString() {
        return name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Written in this fixed order: name, string count, capo, capo flag as a byte, tuning,
        // class name.
        dest.writeString(this.name);
        dest.writeInt(this.strings.size());
        dest.writeInt(this.capo);
        dest.writeByte((byte)(this.capoEnabled ? 1 : 0));
        dest.writeParcelable(this.tuning, 0);
        dest.writeString(getClass().getName());
    }

    public static final Parcelable.Creator<Instrument> CREATOR = new ModelParcelableCreator(22);
}
