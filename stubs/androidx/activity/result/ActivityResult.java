// Stand-in for AndroidX's ActivityResult (resultCode c, data d); compile-only, no job reaches it.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public final int c;
    public final Intent d;

    public ActivityResult(Intent data, int resultCode) {
        this.c = resultCode;
        this.d = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException();
    }
}
