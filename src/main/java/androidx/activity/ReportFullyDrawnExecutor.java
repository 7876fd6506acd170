package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class ReportFullyDrawnExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivityWithReporter f;
    public Runnable d;
    public final long c;
    public boolean e = false;

    public ReportFullyDrawnExecutor(androidx.fragment.app.FragmentActivityWithReporter activity) {
        this.f = activity;
        // Stop waiting for a draw ten seconds from now
        this.c = SystemClock.uptimeMillis() + 10000;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.d = runnable;
        View decorView = this.f.getWindow().getDecorView();
        if (!this.e) {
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
        Runnable runnable = this.d;
        if (runnable != null) {
            runnable.run();
            this.d = null;
            FullyDrawnReporter reporter = this.f.k;
            synchronized (reporter.a) {
                reported = reporter.b;
            }
            // Once reporter.b is true, the listener detaches after running the task.
            if (reported) {
                this.e = false;
                // Removal is posted because an OnDrawListener cannot be removed from inside
                // onDraw.
                this.f.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // Past the deadline, the listener detaches even if nothing was run.
        if (SystemClock.uptimeMillis() > this.c) {
            this.e = false;
            this.f.getWindow().getDecorView().post(this);
        }
    }

    // Detaches this listener from the decor view's draw callbacks.
    @Override
    public final void run() {
        this.f.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
