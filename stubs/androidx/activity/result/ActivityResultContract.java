// Stand-in for AndroidX's ActivityResultContract; compile-only, no job reaches it.
package androidx.activity.result;

import android.content.Intent;

public abstract class ActivityResultContract {
    public abstract Object parseResult(Intent intent, int resultCode);
}
