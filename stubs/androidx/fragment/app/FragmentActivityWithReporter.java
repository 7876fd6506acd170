// Stand-in for a later AndroidX FragmentActivity, built on ComponentActivityWithReporter (the
// 1.1.0 one on the classpath has no fully-drawn reporter); compile-only, no job reaches it.
package androidx.fragment.app;

public abstract class FragmentActivityWithReporter extends androidx.activity.ComponentActivityWithReporter {
}
