// Stand-in for a renamed Kotlin coroutines Android dispatcher factory; compile-only, no job reaches it.
package r3;

public class a_2 implements v3.n_2 {
}
