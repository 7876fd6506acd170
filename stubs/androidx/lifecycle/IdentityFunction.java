// Stand-in for a renamed Kotlin function class whose invoke returns its argument: indent is the
// identity (the feedback mail's trimIndent step); trackerModule and sessionModule are module
// lambdas no job reaches.
package androidx.lifecycle;

public class IdentityFunction {
    public static final IdentityFunction indent = new IdentityFunction();
    public static final IdentityFunction trackerModule = new IdentityFunction();
    public static final IdentityFunction sessionModule = new IdentityFunction();

    public Object invoke(Object value) {
        return value;
    }
}
