// Stand-in for a renamed AndroidX callback-and-contract pair; compile-only, no job reaches it.
package androidx.activity.result;

public final class d_2 {
    public final b_2 a;
    public final h3.r_2 b;

    public d_2(b_2 callback, h3.r_2 contract) {
        this.a = callback;
        this.b = contract;
    }
}
