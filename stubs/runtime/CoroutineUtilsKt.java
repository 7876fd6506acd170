// Stand-in for renamed library helpers: log a caught exception, start an activity without crashing.
package runtime;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public class CoroutineUtilsKt {
    public static void logException(Exception e) {
        Log.e("CoroutineUtilsKt", "caught", e);
    }

    public static void startActivitySafely(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logException(e);
        }
    }
}
