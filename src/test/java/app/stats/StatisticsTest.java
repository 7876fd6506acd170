package app.stats;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import app.albemex.PreferenceEmitTask;
import app.albemex.PreferenceState;
import app.startup.AppContextHolder;
import app.startup.AppInitializer;
import app.startup.KoinApplicationHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import core.AppState;
import h3.CoroutineUtilsKt;
import startup.ContextInitializer;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Before
    public void grantInternet() {
        // Android grants a declared normal permission at install; Robolectric needs telling.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
    }

    private static String receive(DatagramSocket socket) throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
        try {
            socket.receive(packet);
        } catch (SocketTimeoutException e) {
            return null;
        }
        return new String(packet.getData(), 0, packet.getLength(), "UTF-8");
    }

    @Test
    public void statisticsSettingStopsAndRestartsEventsAndStats() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app's onCreate built the module before the permission was granted: build it again.
        KoinApplicationHolder.koin = null;
        ContextInitializer.instance.initialize(context);
        PreferenceState statistics = new PreferenceState(PreferenceManager.getDefaultSharedPreferences(context), "key_enable_statistics");
        // init runs once per process, and the test process may have run it already.
        AppInitializer.initialized = false;
        AppInitializer.init(context, statistics.getFlow(), AppState.wrap(true), new StatsStore());
        StatsEnvironment environment = (StatsEnvironment) KoinApplicationHolder.koin.get(null, StatsEnvironment.class, null);
        ArrayList events = FirebaseAnalytics.getInstance(context).a.events;
        try (DatagramSocket socket = new DatagramSocket(environment.buffer.client.settings.port, InetAddress.getByName("127.0.0.1"))) {
            socket.setSoTimeout(500);
            for (boolean enabled : new boolean[] {false, true}) {
                CoroutineUtilsKt.launchCoroutine(statistics.scope, 0, new PreferenceEmitTask(statistics.flow, enabled, null), 3);
                int logged = events.size();
                AppContextHolder.trackEvent("Zoomed Diagram", "Swipe", "Left");
                assertEquals(enabled ? logged + 1 : logged, events.size());
                CoroutineUtilsKt.launchCoroutine(AppInitializer.scope, 0, new EnqueueEventCoroutine("swipe", Collections.emptyMap(), MetricValue.COUNTER, null, environment, null), 3);
                environment.buffer.resetFlushJob();
                assertEquals(enabled, receive(socket) != null);
            }
        }
    }
}
