package app.startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import app.config.AnalyticsConfig;
import app.stats.StatsStore;

import com.bugsnag.android.q_2;
import com.bugsnag.android.t_2;

import g3.p_2;

import h3.r_2;

import v2.d_2;
import v2.m_2;

/**
 * Coroutine body that runs once for each Boolean it receives. It starts crash reporting the first
 * time the value is true.
 */
public final class BugsnagStarter extends z2.f_2 implements p_2 {

    public boolean enabled;
    public final Context context;
    public final d_2 bugsnagLazy;
    public final StatsStore analyticsLazy;
    public final boolean debug;

    public BugsnagStarter(Context context, boolean z, StatsStore statsStore, d_2 lazy, x2.e_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.debug = z;
        this.analyticsLazy = statsStore;
        this.bugsnagLazy = lazy;
    }

    @Override
    public final x2.e_2 b(Object obj, x2.e_2 continuation) {
        BugsnagStarter bugsnagStarter = new BugsnagStarter(this.context, this.debug, this.analyticsLazy, this.bugsnagLazy, continuation);
        // The enabled flag comes from the received value, not from the constructor. Each copy
        // carries its own value.
        bugsnagStarter.enabled = ((Boolean) obj).booleanValue();
        return bugsnagStarter;
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        x2.e_2 continuation2 = (x2.e_2) continuation;
        BugsnagStarter bugsnagStarter = (BugsnagStarter) b(Boolean.valueOf(booleanValue), continuation2);
        m_2 unit = m_2.a;
        bugsnagStarter.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        y2.a_2 coroutineSingletons = y2.a_2.COROUTINE_SUSPENDED;
        a2.b_2.d0(obj);
        boolean z = this.enabled;
        if (z) {
            AppInitializer appInitializer = AppInitializer.instance;
            AnalyticsConfig analyticsConfig = (AnalyticsConfig) this.bugsnagLazy.getValue();

            Context context = this.context;
            boolean z2 = this.debug;
            // The started flag means the manifest is read and the client is built at most once per
            // AnalyticsConfig, even if true arrives many times. The flag is set before the read,
            // so if the read throws, it is not tried again.
            if (!analyticsConfig.started) {
                analyticsConfig.started = true;
                // Below API 23, the two plugin library names are passed to i1.c_2 before the
                // client is built.
                if (Build.VERSION.SDK_INT < 23) {
                    new i1.c_2().b(context, "bugsnag-ndk");
                    new i1.c_2().b(context, "bugsnag-plugin-android-anr");
                }
                v2.e_2.i(context, "context");
                r2.c_2 clientConfig;
                try {
                    // 128 is PackageManager.GET_META_DATA. Without it, applicationInfo.metaData is
                    // not filled in.
                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                    v2.e_2.d(applicationInfo, "packageManager.getApplic\u2026ageManager.GET_META_DATA)");
                    clientConfig = a2.b_2.U(applicationInfo.metaData);
                } catch (Exception e) {
                    throw new IllegalStateException("Bugsnag is unable to read config from manifest.", e);
                }
                ((t_2) clientConfig.d).m.a = z2;
                ((t_2) clientConfig.d).m.b = true;
                ((t_2) clientConfig.d).m.c = true;
                // Uses a static lock so only the first client is ever created. Later attempts log
                // a message and are ignored.
                synchronized (com.bugsnag.android.m_2.a) {
                    if (com.bugsnag.android.m_2.b == null) {
                        com.bugsnag.android.m_2.b = new q_2(context, clientConfig);
                    } else {
                        com.bugsnag.android.m_2.a().q.r("Multiple Bugsnag.start calls detected. Ignoring.");
                    }
                }
            }
            this.analyticsLazy.getClass();

        }
        // Runs for both true and false. A false value does not remove a client that was already
        // created here.
        r_2.a = z;
        return m_2.a;
    }
}
