// Stand-in for a renamed Kotlin empty coroutine context; compile-only, no job reaches it.
package context;

public class EmptyDispatchContext implements DispatchContext {
    public static final EmptyDispatchContext instance = new EmptyDispatchContext();
}
