// Stand-in for a later AndroidX ComponentActivity, with its fully-drawn reporter (the 1.0.0 one on
// the classpath has none); compile-only, no job reaches it.
package androidx.activity;

public abstract class ComponentActivityWithReporter extends android.app.Activity {
    public FullyDrawnReporter fullyDrawnReporter;
}
