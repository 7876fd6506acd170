// Stand-in for a renamed AndroidX component activity; compile-only, no job reaches it.
package androidx.activity;

public abstract class l_2 extends android.app.Activity {
    public o k;
}
