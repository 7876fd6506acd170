// Stands in for kotlinx.coroutines' Dispatchers; launch runs every body on the calling thread.
package kotlinx.coroutines;

public final class Dispatchers {
    public static final Dispatchers IO = new Dispatchers();
}
