// Stand-in for kotlinx.coroutines' AndroidDispatcherFactory; compile-only, no job reaches it.
package kotlinx.coroutines.android;

public class AndroidDispatcherFactory implements kotlinx.coroutines.internal.MainDispatcherFactory {
}
