// Stand-in for a renamed AndroidX fragment result callback; compile-only, no job reaches it.
package androidx.fragment.app;

import androidx.activity.result.b_2;

public abstract class b0_2 implements b_2 {
    public abstract void c(Object result);
}
