/*
 * Runs one submitted task on the next draw of the activity's decor view, then drops its draw
 * listener once the activity's reporter says fully drawn, or once ten seconds pass with nothing
 * pending. execute keeps the task and, depending on drawListenerAttached, posts an
 * ActivityTaskRunnable with id 1 to the next animation frame or asks for a redraw. Detaching is
 * done by posting this object, whose run removes the listener.
 */
package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class ReportFullyDrawnExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivityWithReporter activity;
    public Runnable pendingTask;
    public final long deadlineMillis;
    public boolean drawListenerAttached = false;

    public ReportFullyDrawnExecutor(androidx.fragment.app.FragmentActivityWithReporter activity) {
        this.activity = activity;
        // Stop waiting for a draw ten seconds from now
        this.deadlineMillis = SystemClock.uptimeMillis() + 10000;
    }

    @Override
    public final void execute(Runnable runnable) {
        // One slot: a second execute before a draw replaces the first task, which then never runs.
        this.pendingTask = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        if (!this.drawListenerAttached) {
            decorView.postOnAnimation(new ActivityTaskRunnable(this, 1));
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            decorView.invalidate();
        } else {
            decorView.postInvalidate();
        }
    }

    @Override
    public final void onDraw() {
        boolean reported;
        Runnable runnable = this.pendingTask;
        if (runnable != null) {
            runnable.run();
            this.pendingTask = null;
            FullyDrawnReporter reporter = this.activity.fullyDrawnReporter;
            synchronized (reporter.lock) {
                reported = reporter.fullyDrawnReported;
            }
            // Once reporter.fullyDrawnReported is true, the listener detaches after running the
            // task.
            if (reported) {
                this.drawListenerAttached = false;
                // Removal is posted rather than done here because ViewTreeObserver does not allow
                // removing an OnDrawListener during its own onDraw dispatch.
                this.activity.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // The deadline is checked only when no task is pending: built at uptime 5000, a draw at
        // 15001 with nothing queued detaches.
        if (SystemClock.uptimeMillis() > this.deadlineMillis) {
            this.drawListenerAttached = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    // Detaches this listener from the decor view's draw callbacks.
    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
