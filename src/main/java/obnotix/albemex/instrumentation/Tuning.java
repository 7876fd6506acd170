/*
 * Holds an instrument's open-string notes in string order, with an optional name and a reversed
 * flag. parse builds the note list from dash-separated text through Note.parse. toString and
 * compareTo use the name followed by the dash-joined notes, so tunings sort by name first.
 * writeToParcel sends only the name and the joined notes, not the reversed flag.
 */
package obnotix.albemex.instrumentation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ModelParcelableCreator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.albemex.util.MapsKt;
import music.theory.Note;

public class Tuning implements Comparable<Object>, Parcelable {
    public final ArrayList<Note> notes;

    public String name;

    public boolean reversed = false;

    public Tuning(ArrayList<Note> notes) {
        this.notes = notes;
    }

    public static Tuning parse(String input) {
        ArrayList<Note> notes = new ArrayList<>();

        // Even empty input yields one empty token, which is passed to Note.parse.
        for (String noteText : input.split("-")) {
            notes.add(Note.parse(noteText));
        }

        return new Tuning(notes);
    }

    /**
     * Returns the raw notes of this object.
     * @param reverse Reverses the notes before returning them.
     * @return The notes.
     */
    public final ArrayList<Note> getNotes(boolean reverse) {
        // Without reverse, the live list is returned and changes to it reach this tuning. With
        // reverse, a reversed copy is returned. The reversed field is not read here.
        if (!reverse) return notes;
        ArrayList<Note> reversedNotes = new ArrayList<>(notes);
        Collections.reverse(reversedNotes);
        return reversedNotes;
    }

    @Override
    public final int compareTo(@NonNull Object o) {
        // Any argument that is not a Tuning throws ClassCastException.
        Tuning tuning = (Tuning) o;
        // A null name prints as "null", so unnamed tunings sort as if named "null".
        return this.toString().compareTo(tuning.toString());
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Tuning tuning = (Tuning) o;
        // Equality also weighs the reversed flag, so two tunings can compare as 0 yet be unequal.
        return Objects.equals(reversed, tuning.reversed) &&
               Objects.equals(name, tuning.name) &&
               Objects.equals(notes, tuning.notes);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(reversed, name, notes);
    }

    @Override
    public final String toString() {
        return name + " " + MapsKt.joinWithSeparator(notes, "-");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(MapsKt.joinWithSeparator(this.notes, "-"));
    }

    public static final Parcelable.Creator<Tuning> CREATOR = new ModelParcelableCreator(23);
}
