// Stands in for kotlinx.coroutines' CoroutineScope: the context its coroutines are launched in.
package kotlinx.coroutines;

public final class CoroutineScope {
    public final Object context;

    public CoroutineScope(Object context) {
        this.context = context;
    }
}
