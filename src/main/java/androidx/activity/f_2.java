package androidx.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bugsnag.android.AnrPlugin;
import com.bugsnag.android.c3_2;
import com.bugsnag.android.d2_2;
import com.bugsnag.android.j2_2;
import com.bugsnag.android.m2_2;
import com.bugsnag.android.n1_2;
import com.bugsnag.android.u1_2;
import com.google.android.gms.internal.measurement.zzpn;

import d.a1_2;

import f0.f0_2;
import f0.u0_2;

import i.w1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;

import app.albemex.ChordSearchTask;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.SettingsLoader;

import analytics.a7;
import analytics.c7;
import analytics.p5_2;
import analytics.r7;
import analytics.x3_2;
import analytics.x4_2;
import analytics.y4_2;
import analytics.z6;

// Runs one of several posted tasks, chosen by the id given at construction.
public final class f_2 implements Runnable {
    public final int c;
    public final Object d;

    /**
     * The target's type must match taskId, because run() casts d per case; a mismatched pair fails
     * with ClassCastException only when run.
     */
    public f_2(Object target, int taskId) {
        this.c = taskId;
        this.d = target;
    }

    /**
     * Reads f and calls it while holding the lock on e, so the callback runs under that lock; a
     * null callback means nothing is called.
     */
    private void a() {
        synchronized (((w1.l_2) this.d).e) {
            w1.c_2 callback = (w1.c_2) ((w1.l_2) this.d).f;
            if (callback == null) return;
            callback.b();
        }
    }

    @Override
    public final void run() {
        // Only the child loop in case 7 uses this counter.
        int childIndex = 0;
        int taskId = this.c;
        switch (taskId) {
            case 0:
                try {
                    l_2.i((l_2) this.d);
                    return;
                } catch (IllegalStateException ex) {
                    // Only the "after onSaveInstanceState" failure is tolerated
                    if (TextUtils.equals(ex.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    // Any other IllegalStateException is rethrown.
                    throw ex;
                }
            case 1:
                a1_2 actionBar = (a1_2) this.d;
                Window.Callback callback = actionBar.y;
                Menu menu = actionBar.D0();
                h.o menuBuilder = menu instanceof h.o ? (h.o) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                // The finally keeps w() and v() paired even when clear() or a window callback
                // throws.
                try {
                    menu.clear();
                    // onPreparePanel is skipped when onCreatePanelMenu returns false; either false
                    // leaves the menu empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) menu.clear();
                    return;
                } finally {
                    if (menuBuilder != null) menuBuilder.v();
                }
            case 2:
                e.i_2 drawable = (e.i_2) this.d;
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            case 3:
                w1_2 widget = (w1_2) this.d;
                widget.n = null;
                widget.drawableStateChanged();
                return;
            case 4:
                ActionMenuView actionMenuView = ((Toolbar) this.d).c_3;
                if (actionMenuView != null) {
                    i.m_2 presenter = actionMenuView.v;
                    if (presenter != null) presenter.l();
                }
                return;
            case 5:
                i0.g_2 scrollHelper = (i0.g_2) this.d;
                // Does nothing unless q is set.
                if (scrollHelper.q) {
                    // On the first pass after o is set, e and f are reset to now, g is cleared to
                    // -1 and h is set to 0.5.
                    if (scrollHelper.o) {
                        scrollHelper.o = false;
                        i0.a_2 startScroller = scrollHelper.c;
                        startScroller.e = AnimationUtils.currentAnimationTimeMillis();
                        startScroller.g = -1L;
                        startScroller.f = startScroller.e;
                        startScroller.h = 0.5f;
                    }
                    i0.a_2 scroller = scrollHelper.c;
                    // Counts as finished only once g is positive and now is past g + i; with g at
                    // -1 it never finishes here.
                    boolean finished = scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i;
                    // Clears q and stops when finished or when f() returns false.
                    if (finished || !scrollHelper.f()) {
                        scrollHelper.q = false;
                        return;
                    }
                    // Sends one ACTION_CANCEL (action 3) to e, then clears p so it is sent only
                    // once.
                    if (scrollHelper.p) {
                        scrollHelper.p = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        scrollHelper.e.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // f stays 0 until start time is recorded, so elapsed time cannot be measured
                    // yet.
                    if (scroller.f == 0) throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.a(currentAnimationTimeMillis);
                    long elapsed = currentAnimationTimeMillis - scroller.f;
                    scroller.f = currentAnimationTimeMillis;
                    // The factor -4v²+4v is 0 at v=0 and v=1 and peaks at 1 when v=0.5; for
                    // example v=0.5, elapsed 16 ms and d=2 give delta 32.
                    float delta = (((-4.0f) * value * value) + (value * 4.0f)) * ((float) elapsed) * scroller.d;
                    // The int cast truncates toward zero, so a delta between -1 and 1 scrolls
                    // nothing.
                    i0.h_2.b(scrollHelper.s, (int) delta);
                    WeakHashMap viewState = u0_2.a;
                    f0_2.m(scrollHelper.e, this);
                    return;
                }
                return;
            case 6:
                ((l0.b_2) this.d).p(0);
                return;
            case 7:
                m0.e_2 peekRunnable = (m0.e_2) this.d;
                int edgeSize = peekRunnable.b.o;
                // 3 and 5 are Gravity.LEFT and Gravity.RIGHT.
                boolean leftEdge = peekRunnable.a == 3;
                DrawerLayout drawerLayout = peekRunnable.d;
                View drawer = leftEdge ? drawerLayout.d(3) : drawerLayout.d(5);
                // For a right drawer the target is width minus edge, for example 1080 - 40 = 1040;
                // for a left drawer it is -drawerWidth + edge, for example -600 + 40 = -560.
                int targetLeft = drawerLayout.getWidth() - edgeSize;
                if (leftEdge) {
                    targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                }
                // Returns if no drawer exists or it already sits at or past the target.
                if (drawer == null || ((!leftEdge || drawer.getLeft() >= targetLeft) && (leftEdge || drawer.getLeft() <= targetLeft))) {
                    return;
                }
                // Acts only when h(drawer) is 0.
                if (drawerLayout.h(drawer) == 0) {
                    m0.d_2 layoutParams = (m0.d_2) drawer.getLayoutParams();
                    peekRunnable.b.r(drawer, targetLeft, drawer.getTop());
                    layoutParams.c = true;
                    drawerLayout.invalidate();
                    // The drawer on the opposite edge is passed to b() before the touch cancel.
                    int otherGravity = peekRunnable.a != 3 ? 3 : 5;
                    DrawerLayout parentLayout = peekRunnable.d;
                    View otherDrawer = parentLayout.d(otherGravity);
                    if (otherDrawer != null) parentLayout.b(otherDrawer);
                    // t ensures the cancel is sent to the children only once; it is set after the
                    // first dispatch.
                    if (!drawerLayout.t) {
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent drawerCancelEvent = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        while (childIndex < childCount) {
                            drawerLayout.getChildAt(childIndex).dispatchTouchEvent(drawerCancelEvent);
                            childIndex++;
                        }
                        drawerCancelEvent.recycle();
                        drawerLayout.t = true;
                        return;
                    }
                    return;
                }
                return;
            case 9:
                ((AnrPlugin) this.d).initNativePlugin();
                return;
            case 10:
                com.bugsnag.android.q_2 client = (com.bugsnag.android.q_2) this.d;
                client.r.j();
                Context context = client.i;
                c3_2 receiver = client.p;
                com.bugsnag.android.w1_2 logger = client.q;
                int receiverFlags = c3_2.d;
                v2.e_2.i(context, "ctx");
                v2.e_2.i(receiver, "receiver");
                v2.e_2.i(logger, "logger");
                HashMap actions = receiver.a;
                // With no registered actions, no receiver is registered.
                if (!actions.isEmpty()) {
                    IntentFilter intentFilter = new IntentFilter();
                    Iterator it = actions.keySet().iterator();
                    while (it.hasNext()) intentFilter.addAction((String) it.next());
                    a2.b_2.Z(context, receiver, intentFilter, logger);
                    return;
                }
                return;
            case 11:
                ((u1_2) this.d).a();
                return;
            case 12:
                m2_2 sessionTracker = (m2_2) this.d;
                n1_2 sessionStore = sessionTracker.h;
                Iterator storedFiles = ((ArrayList<File>) sessionStore.d()).iterator();
                while (storedFiles.hasNext()) {
                    File file = (File) storedFiles.next();
                    com.bugsnag.android.w1_2 sessionLogger = sessionTracker.n;
                    sessionLogger.q("SessionTracker#flushStoredSession() - attempting delivery");
                    com.bugsnag.android.q_2 trackerClient = sessionTracker.g;
                    d2_2 notifier = trackerClient.v;
                    j2_2 session = new j2_2(file, notifier, sessionLogger, sessionTracker.e.a);
                    File sessionFile = session.c;
                    // Files not ending in "_v2.json", and a null file, get i and j filled from the
                    // client before delivery.
                    if (!(sessionFile == null ? false : sessionFile.getName().endsWith("_v2.json"))) {
                        session.i = trackerClient.k.a();
                        session.j = trackerClient.j.a();
                    }
                    // Status 0 deletes the file, 1 keeps or drops it by age, 2 deletes it; any
                    // other status leaves the file as it is.
                    int deliveryStatus = n.f_2.a(sessionTracker.a(session));
                    if (deliveryStatus == 0) {
                        sessionStore.b(Collections.singletonList(file));
                        sessionLogger.q("Sent 1 new session to Bugsnag");
                    } else if (deliveryStatus == 1) {
                        // Sessions older than 60 days are dropped instead of retried
                        Calendar calendar = Calendar.getInstance();
                        // Calendar field 5 is DAY_OF_MONTH, so this moves the cutoff back 60 days.
                        calendar.add(5, -60);
                        // q3.t_2.k(file) is compared as epoch milliseconds against the cutoff.
                        if (q3.t_2.k(file) < calendar.getTimeInMillis()) {
                            long sessionTime = q3.t_2.k(file);
                            sessionLogger.r("Discarding historical session (from {" + new Date(sessionTime) + "}) after failed delivery");
                            sessionStore.b(Collections.singletonList(file));
                        } else {
                            sessionStore.a(Collections.singletonList(file));
                            sessionLogger.r("Leaving session payload for future delivery");
                        }
                    } else if (deliveryStatus == 2) {
                        sessionLogger.r("Deleting invalid session tracking payload");
                        sessionStore.b(Collections.singletonList(file));
                    }
                }
                return;
            case 13:
                a7 backgroundTask = (a7) this.d;
                d.f_2 lifecycle = backgroundTask.e;
                long backgroundedAt = backgroundTask.c;
                ((z6) lifecycle.e).h();
                ((z6) lifecycle.e).zzj().o.a("Application going to the background");
                ((z6) lifecycle.e).f().v.a(true);
                z6 state = (z6) lifecycle.e;
                state.h();
                state.f = true;
                // h.a(false, false, elapsedTime) runs only when d().v() is false.
                if (!((z6) lifecycle.e).d().v()) {
                    c7 tracker = ((z6) lifecycle.e).h;
                    long elapsedTime = backgroundTask.d;
                    tracker.c.a();
                    ((z6) lifecycle.e).h.a(false, false, elapsedTime);
                }
                // When both checks pass, only the timestamp is logged and no "_ab" event is sent.
                if (zzpn.zza() && ((z6) lifecycle.e).d().s(null, v1.s_2.B0)) {
                    ((z6) lifecycle.e).zzj().n.b("Application backgrounded at: timestamp_millis", Long.valueOf(backgroundedAt));
                    return;
                } else {
                    ((z6) lifecycle.e).k().x("auto", "_ab", new Bundle(), backgroundedAt);
                    return;
                }
            case 14:
                y4_2 measurement = (y4_2) this.d;
                r7 eligibilityChecker = measurement.n;
                y4_2.c(eligibilityChecker);
                // An ineligible app only logs and starts no thread.
                if (!eligibilityChecker.x0()) {
                    x3_2 triggerLog = measurement.k;
                    y4_2.d(triggerLog);
                    triggerLog.k.a("registerTrigger called but app not eligible");
                    return;
                }
                p5_2 registrar = measurement.r;
                y4_2.b(registrar);
                // Registration runs on a new thread, not on the caller's.
                new Thread(new x4_2(registrar, 3)).start();
                return;
            case 15:
                a();
                return;
            case 16:
                t2.q_2 realtimeClient = (t2.q_2) this.d;
                // Returns at once when a() is false.
                if (!realtimeClient.a()) return;
                t2.l_2 backoff = realtimeClient.o.b();
                long currentTimeMillis = System.currentTimeMillis();
                // While now is before backoff.b, g() is called instead of fetching installation id
                // and token.
                if (new Date(currentTimeMillis).before(backoff.b)) {
                    realtimeClient.g();
                } else {
                    n2.c_2 installations = (n2.c_2) realtimeClient.i;
                    w1.o idTask = installations.f();
                    w1.o tokenTask = installations.d();
                    w1.o combinedTask = a2.b_2.g0(idTask, tokenTask);
                    // The continuation gets both the id task and the token task.
                    t2.o continuation = new t2.o(realtimeClient, idTask, tokenTask);
                    ScheduledExecutorService scheduledExecutorService = realtimeClient.f;
                    w1.o connectionTask = combinedTask.a(scheduledExecutorService, continuation);
                    w1.o completionTask = a2.b_2.g0(connectionTask);
                    androidx.fragment.app.d_2 closeListener = new androidx.fragment.app.d_2(4, realtimeClient, connectionTask);
                    w1.o listenerTask = new w1.o();
                    completionTask.b.a(new w1.k_2(scheduledExecutorService, closeListener, listenerTask, 0));
                    completionTask.j();
                }
                return;
            default:
                // Every id without its own case, including 8, lands here and needs a
                // ChordSearchTask target.
                SettingsLoader settingsLoader = (SettingsLoader) ((ChordSearchTask) this.d).host;
                // Visibility 0 is View.VISIBLE.
                settingsLoader.findViewById(R.id.settingsloader_database_message).setVisibility(0);
                return;
        }
    }
}
