// Stand-in for kotlinx.coroutines' MainDispatcherFactory; compile-only, no job reaches it.
package kotlinx.coroutines.internal;

public interface MainDispatcherFactory {
}
