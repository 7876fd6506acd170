// Stand-in for AndroidX's FullyDrawnReporter; compile-only, no job reaches it.
package androidx.activity;

public class FullyDrawnReporter {
    public final Object lock = new Object();
    public boolean fullyDrawnReported;
}
