// Stand-in for a renamed AndroidX activity Runnable; compile-only, no job reaches it.
package androidx.activity;

public class ActivityTaskRunnable implements Runnable {
    public ActivityTaskRunnable(Object owner, int id) {
    }

    public void run() {
    }
}
