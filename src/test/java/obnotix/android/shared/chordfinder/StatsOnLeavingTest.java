/*
 * Checks that Yes to the statistics question turns on event logging and that leaving the app sends
 * two UDP lines. A socket is bound before the app starts, the app is run with StartTest.start(),
 * the launcher is paused and stopped through StartTest.launched, and the two datagrams that arrive
 * are read in order.
 */
package obnotix.android.shared.chordfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.albemex.AppSettings;
import app.startup.AppContextHolder;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The started app's statistics: in a class of its own, since the process lifecycle and the
 * statistics switch are process-wide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.InstalledApp.class)
public class StatsOnLeavingTest {

    @Test
    public void statisticsSwitchedOnByTheQuestionsYesLogEventsAndSendStatsOnLeaving() throws Exception {
        // Bound to port 8125 on the host named by the stats.host system property before the app
        // starts, so no datagram sent on leaving is missed.
        try (DatagramSocket socket = new DatagramSocket(8125, InetAddress.getByName(System.getProperty("stats.host")))) {
            // A receive that waits more than 2 s throws instead of hanging the test.
            socket.setSoTimeout(2000);
            Activity dashboard = StartTest.start();
            // Switched off first, so the Yes below is what turns statistics on.
            AppSettings.setStatsEnabled(false);
            // Continue on the first start's new-version dialog, then Yes to the statistics question
            for (int i = 0; i < 2; i++) {
                // The first pass clicks Continue on the new-version dialog; the second clicks Yes
                // on the statistics question that follows.
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            ArrayList events = FirebaseAnalytics.getInstance(dashboard).a.events;
            int logged = events.size();
            AppContextHolder.trackEvent("Zoomed Diagram", "Swipe", "Left");
            // With statistics on, one tracked event adds exactly one entry.
            assertEquals(logged + 1, events.size());

            // Pausing and stopping the launcher activity is what makes the app send its statistics
            // on leaving.
            StartTest.launched.pause().stop();
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
                // Each receive takes one datagram of at most 1024 bytes; the lines are checked in
                // arrival order.
                socket.receive(packet);
                lines.add(new String(packet.getData(), 0, packet.getLength(), "UTF-8"));
            }
            assertTrue(lines.toString(), lines.get(0).startsWith("app_foreground:1|c|"));
            assertTrue(lines.toString(), lines.get(1).startsWith("app_foreground_seconds:"));
        }
    }

}
