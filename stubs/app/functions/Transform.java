// Stand-in for a renamed Kotlin function type; compile-only, no job reaches it.
package app.functions;

public interface Transform {
    Object apply(Object value);
}
