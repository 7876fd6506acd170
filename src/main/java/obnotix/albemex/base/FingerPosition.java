/*
 * Models one string of a chord shape as a fret number, where null means the string is muted and 0
 * means it is played open. parse and toString map null to "x" and a number to its decimal text.
 * That same text is what writeToParcel sends.
 */
package obnotix.albemex.base;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ModelParcelableCreator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import app.albemex.util.MapsKt;

public class FingerPosition implements Comparable<FingerPosition>, Parcelable {
    public static final FingerPosition MUTED = new FingerPosition(null);
    public static final FingerPosition OPEN = new FingerPosition(0);

    public final Integer fret;

    public FingerPosition(Integer fret) {
        this.fret = fret;
    }

    public static FingerPosition parse(String input) {
        // "x" in either case means muted. Any other token must parse as an integer, so "-1" is
        // accepted.
        if (input.toLowerCase().equals("x")) return new FingerPosition(null);
        try {
            return new FingerPosition(Integer.parseInt(input));
        } catch (Exception e) {
            throw new IllegalArgumentException(MapsKt.formatInvalidInputMessage(FingerPosition.class), e);
        }
    }

    @Override
    public final int compareTo(@NonNull FingerPosition fp) {
        // A muted string counts as -1 here, so it sorts below open (0) and below every positive
        // fret.
        Integer _fret = this.fret == null ? -1 : this.fret;
        Integer __fret = fp.fret == null ? -1 : fp.fret;
        return _fret.compareTo(__fret);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FingerPosition that = (FingerPosition) o;
        return Objects.equals(fret, that.fret);
    }

    @Override
    public final int hashCode() {
        // Muted hashes to 1 and fret n hashes to n+2. This keeps muted and open (2) apart, and
        // equal frets always hash alike.
        return fret == null ? 1 : fret + 2;
    }

    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder();
        if (fret == null) text.append("x");
        else text.append(fret);
        return text.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.toString());
    }

    public static final Parcelable.Creator<FingerPosition> CREATOR = new ModelParcelableCreator(21);
}
