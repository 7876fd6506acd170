package coroutines;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public final class CoroutineUtilsKt {
    /**
     * Starts the intent's activity; when none can take it, nothing happens.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
