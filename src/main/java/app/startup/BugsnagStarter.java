/*
 * A coroutine step that takes a Boolean and, when it is true, starts Bugsnag crash reporting once
 * per AnalyticsConfig. The first true value marks the config as started and loads two native
 * libraries on old Android versions. It then builds a Configuration from the manifest metadata and
 * creates the global client under Bugsnag's lock. The value, true or false, is then copied to
 * CoroutineUtilsKt.crashReportsEnabled. create and invoke work as in AnalyticsToggler and run the
 * body at once with Unit.
 */
package app.startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.ResultKt;
import app.config.AnalyticsConfig;
import app.stats.StatsStore;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Client;
import com.bugsnag.android.Configuration;

import com.getkeepsafe.relinker.ReLinker;

import core.LazyValue;

import kotlin.jvm.functions.Function2;

import h3.CoroutineUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BugsnagStarter extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean enabled;
    public final Context context;
    public final LazyValue bugsnagLazy;
    public final StatsStore analyticsLazy;
    /**
     * This flag decides only whether ANR reports are turned on. NDK crashes and unhandled
     * exceptions are always enabled.
     */
    public final boolean debug;

    public BugsnagStarter(Context context, boolean debug, StatsStore statsStore, LazyValue lazy, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.debug = debug;
        this.analyticsLazy = statsStore;
        this.bugsnagLazy = lazy;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BugsnagStarter bugsnagStarter = new BugsnagStarter(this.context, this.debug, this.analyticsLazy, this.bugsnagLazy, continuation);
        bugsnagStarter.enabled = ((Boolean) value).booleanValue();
        return bugsnagStarter;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        Continuation continuation2 = (Continuation) continuation;
        BugsnagStarter bugsnagStarter = (BugsnagStarter) create(Boolean.valueOf(booleanValue), continuation2);
        Unit unit = Unit.INSTANCE;
        bugsnagStarter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean enabled = this.enabled;
        if (enabled) {
            AppInitializer appInitializer = AppInitializer.instance;
            AnalyticsConfig analyticsConfig = (AnalyticsConfig) this.bugsnagLazy.getValue();

            Context context = this.context;
            boolean debug = this.debug;
            // The started flag lives on the shared config, so a later true value skips setup. It
            // is set before setup runs, so if reading the manifest throws, setup is not tried
            // again.
            if (!analyticsConfig.started) {
                analyticsConfig.started = true;
                // Below API 23, the two plugin library names are passed to ReLinker before the
                // client is built.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    new ReLinker().loadLibrary(context, "bugsnag-ndk");
                    new ReLinker().loadLibrary(context, "bugsnag-plugin-android-anr");
                }
                Intrinsics.checkNotNullParameter(context, "context");
                Configuration clientConfig;
                try {
                    // Without GET_META_DATA, applicationInfo.metaData is not filled in.
                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "packageManager.getApplic\u2026ageManager.GET_META_DATA)");
                    clientConfig = new Configuration(applicationInfo.metaData);
                } catch (Exception e) {
                    // A failed package lookup or metadata read is rethrown as
                    // IllegalStateException with the original cause, and it leaves invokeSuspend
                    // uncaught.
                    throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e);
                }
                clientConfig.impl.enabledErrorTypes.anrs = debug;
                clientConfig.impl.enabledErrorTypes.ndkCrashes = true;
                clientConfig.impl.enabledErrorTypes.unhandledExceptions = true;
                synchronized (Bugsnag.lock) {
                    // This code creates a client only when none exists. A second start, for
                    // example from another config object, logs a warning and keeps the first
                    // client.
                    if (Bugsnag.client == null) {
                        Bugsnag.client = new Client(context, clientConfig);
                    } else {
                        Bugsnag.getClient().logger.warn("Multiple Bugsnag.start calls detected. Ignoring.");
                    }
                }
            }
            this.analyticsLazy.getClass();

        }
        // This also runs for false, so a false value clears the flag, but any client already
        // created is not stopped here.
        CoroutineUtilsKt.crashReportsEnabled = enabled;
        return Unit.INSTANCE;
    }
}
