// Stands in for kotlinx.coroutines' launch and scopes, Koin's lookup from a component and the
// crash reporter's log helpers. A launched body runs at once on the calling thread.
package h3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.util.Log;

import app.startup.KoinApplicationHolder;
import com.bugsnag.android.Bugsnag;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobSupport;

public final class CoroutineUtilsKt {
    /** Set from the statistics setting; exceptions reach the crash reporter only while true. */
    public static boolean crashReportsEnabled;
    public static Object crashReportConfig;

    public static CoroutineScope scopeFor(Object context) {
        return new CoroutineScope(context);
    }

    public static JobSupport launchCoroutine(CoroutineScope scope, Object context, Function2 block, int defaults) {
        // A throw from the body reaches the caller in this stub; kotlinx's launch passes it to the
        // scope's exception handler instead.
        block.invoke(scope, null);
        return new JobSupport();
    }

    public static org.koin.core.Koin getScope(ComponentCallbacks callbacks) {
        if (KoinApplicationHolder.koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return KoinApplicationHolder.koin;
    }

    public static void logDebug(String message) {
        Log.d("app", message);
    }

    public static void logException(Throwable th) {
        Log.w("app", th);
        if (crashReportsEnabled && Bugsnag.client != null) {
            Bugsnag.client.notify(th);
        }
    }

    public static void reportException(Throwable th) {
        logException(th);
    }

    public static void startActivitySafely(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logException(e);
        }
    }
}
