// Stand-in for a renamed Kotlin function class: h is the identity (the feedback mail's trimIndent
// step); l and m are module lambdas no job reaches.
package androidx.lifecycle;

public class i0_2 {
    public static final i0_2 h = new i0_2();
    public static final i0_2 l = new i0_2();
    public static final i0_2 m = new i0_2();

    public Object h(Object value) {
        return value;
    }
}
