// Stand-in for kotlinx.coroutines' Empty job state; compile-only, no job reaches it.
package kotlinx.coroutines;

public class Empty {
    public Empty(boolean value) {
    }
}
