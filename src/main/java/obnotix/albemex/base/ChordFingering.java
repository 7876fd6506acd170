/*
 * Holds a chord shape as one FingerPosition per string, in list order, plus an optional Barre.
 * parse turns dash-separated text into that list: each token goes to FingerPosition.parse, and any
 * trailing barre part goes to Barre.parse. toString writes the positions back with dashes and
 * appends the barre after an underscore. mirror builds a reversed copy for the opposite string
 * order, and writeToParcel sends only the toString text.
 */
package obnotix.albemex.base;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ModelParcelableCreator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fingering.Barre;

import app.albemex.util.MapsKt;

public class ChordFingering implements Parcelable {

    /**
     * The reference is final, but the list can still change. The constructors that take a list
     * keep the caller's list rather than copying it, so changes made on either side are shared.
     */
    public final ArrayList<FingerPosition> positions;

    /**
     * Null means there is no barre, and equals, hashCode, toString and mirror all accept that.
     */
    public Barre barre;

    public ChordFingering() {
        this.positions = new ArrayList<>();
    }

    public ChordFingering(ArrayList<FingerPosition> positions) {
        this.positions = positions;
    }

    public ChordFingering(ArrayList<FingerPosition> positions, Barre barre) {
        this.positions = positions;
        this.barre = barre;
    }

    public static ChordFingering parse(String input) {
        // Group 1 may hold only digits, 'x' and dashes, and any underscores after it are skipped.
        // Group 2, when present, runs from a 'b' to the end. Matching ignores case. Example:
        // "x-3-2_b1" gives group 1 "x-3-2" and group 2 "b1".
        Matcher iInput = Pattern.compile("([x0-9-]+)_*(b.*){0,1}", Pattern.CASE_INSENSITIVE).matcher(input);
        // matches() needs the whole input to fit, so any stray character fails here, before any
        // token is parsed.
        if (!iInput.matches()) throw new IllegalArgumentException(MapsKt.formatInvalidInputMessage(ChordFingering.class));

        try {
            ArrayList<FingerPosition> fps = new ArrayList<>();
            String positions = iInput.group(1);
            // split drops trailing empty strings, so "3-2-" gives two positions. An inner or
            // leading empty token, as in "3--2", reaches FingerPosition.parse and throws.
            for (String p : positions.split("-")) fps.add(FingerPosition.parse(p));

            String barreText = iInput.group(2);
            Barre barre = null;
            // group(2) is null when the optional barre group took no part in the match.
            if (barreText != null) barre = Barre.parse(barreText);

            return new ChordFingering(fps, barre);
        } catch (Exception e) {
            // Any failure from the token parsers is rethrown as IllegalArgumentException, with the
            // cause kept.
            throw new IllegalArgumentException(MapsKt.formatInvalidInputMessage(ChordFingering.class), e);
        }
    }

    /**
     * Creates a new {@link ChordFingering} object in which the array list with {@link FingerPosition}
     * objects, if there would be a set barre, is reversed and its indices translated to
     * match.
     * @return A new mirrored ChordFingering object.
     */
    public final ChordFingering mirror() {
        // The list is copied first, so reversing it leaves this object's list unchanged.
        ArrayList<FingerPosition> _fps = new ArrayList<>(positions);
        Collections.reverse(_fps);

        if (barre != null) {
            // The mapping n -> size+1-n sends 1..size onto itself in reverse order, and first and
            // last swap so the range stays ascending. Example: with six positions, a barre over
            // strings 1 to 3 becomes 4 to 6 (7-3, 7-1).
            int totalSS = _fps.size()+1;
            Barre __barre = new Barre(totalSS - barre.lastString, totalSS - barre.firstString);
            return new ChordFingering(_fps, __barre);
        } else {
            return new ChordFingering(_fps);
        }
    }

    /**
     * Creates a clone of this object with a copy of its finger positions; the barre is not copied.
     * Does not clone FingerPositions because they're immutable.
     */
    @NonNull
    @Override
    public final Object clone() {
        return new ChordFingering((ArrayList<FingerPosition>)this.positions.clone());
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChordFingering that = (ChordFingering) o;
        // Positions are compared in order, so a fingering equals its mirror only if the list reads
        // the same both ways and the barres match.
        return Objects.equals(barre, that.barre) &&
               Objects.equals(positions, that.positions);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(barre, positions);
    }

    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder();

        // With no positions and no barre the result is empty. With a barre but no positions, the
        // text starts with "_".
        int len = positions.size();
        if (len != 0) {
            text.append(positions.get(0));
            if (len>1) {
                for (int i = 1; i < len; i++) {
                    text.append("-").append(positions.get(i));
                }
            }
        }

        if (this.barre != null) {
            text.append("_");
            text.append(this.barre);
        }

        return text.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Only the toString text is written, so any change to toString changes what a parcel
        // carries.
        dest.writeString(this.toString());
    }

    public static final Parcelable.Creator<ChordFingering> CREATOR = new ModelParcelableCreator(20);
}
