// Stand-in for a renamed AndroidX ViewModel; compile-only, no job reaches it.
package androidx.lifecycle;

public abstract class m0_2 {
    public abstract void a();
}
