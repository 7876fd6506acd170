// Stand-in for a renamed Kotlin coroutines boolean constant; compile-only, no job reaches it.
package jobs;

public class BooleanConstant {
    public BooleanConstant(boolean value) {
    }
}
