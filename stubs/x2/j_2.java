// Stand-in for a renamed Kotlin empty coroutine context; compile-only, no job reaches it.
package x2;

public class j_2 implements i_2 {
    public static final j_2 c = new j_2();
}
