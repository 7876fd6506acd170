// Stand-in for AndroidX's ActivityResult; compile-only, no job reaches it.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws; AndroidX's version writes the result code and intent.
        throw new UnsupportedOperationException();
    }
}
