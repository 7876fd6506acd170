// Stand-in for a renamed AndroidX fully-drawn reporter; compile-only, no job reaches it.
package androidx.activity;

public class o {
    public final Object a = new Object();
    public boolean b;
}
