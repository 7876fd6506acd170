// Stand-in for a renamed Kotlin coroutines Android exception pre-handler; compile-only, no job reaches it.
package r3;

public class b_2 implements q3.r_2 {
}
