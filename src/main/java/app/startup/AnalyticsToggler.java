package app.startup;

import app.stats.StatsEnvironment;

import g3.p_2;

import v2.d_2;
import v2.m_2;

/**
 * For each Boolean it receives, sets the same value on AppContextHolder and on the
 * StatsEnvironment buffer.
 */
public final class AnalyticsToggler extends z2.f_2 implements p_2 {

    public boolean enabled;
    public final d_2 koinLazy;

    public AnalyticsToggler(d_2 lazy, x2.e_2 continuation) {
        super(2, continuation);
        this.koinLazy = lazy;
    }

    @Override
    public final x2.e_2 b(Object obj, x2.e_2 continuation) {
        AnalyticsToggler analyticsToggler = new AnalyticsToggler(this.koinLazy, continuation);
        analyticsToggler.enabled = ((Boolean) obj).booleanValue();
        return analyticsToggler;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        x2.e_2 continuation = (x2.e_2) obj2;
        AnalyticsToggler analyticsToggler = (AnalyticsToggler) b(Boolean.valueOf(booleanValue), continuation);
        m_2 unit = m_2.a;
        analyticsToggler.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        y2.a_2 coroutineSingletons = y2.a_2.COROUTINE_SUSPENDED;

        a2.b_2.d0(obj);
        boolean z = this.enabled;
        // trackEvent checks this flag before it fetches or uses FirebaseAnalytics. While it is
        // false, no events reach Firebase.
        AppContextHolder.enabled = (z);
        AppInitializer appInitializer = AppInitializer.instance;
        ((StatsEnvironment) this.koinLazy.getValue()).buffer.enabled = z;

        return m_2.a;
    }

}
