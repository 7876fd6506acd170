// Stand-in for a renamed AndroidX fragment activity; compile-only, no job reaches it.
package androidx.fragment.app;

public abstract class t_2 extends androidx.activity.l_2 {
}
