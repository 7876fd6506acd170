// Stand-in for a renamed kotlinx parallelism check; compile-only, no job reaches it.
package checks;

public class Checks {
    public static void checkParallelism(int parallelism) {
    }
}
