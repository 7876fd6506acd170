// Stand-in for a renamed Kotlin function class: h is the identity (the feedback mail's trimIndent
// step); l and m are module lambdas no job reaches.
package androidx.lifecycle;

public class IdentityFunction {
    public static final IdentityFunction h = new IdentityFunction();
    public static final IdentityFunction l = new IdentityFunction();
    public static final IdentityFunction m = new IdentityFunction();

    public Object h(Object value) {
        return value;
    }
}
