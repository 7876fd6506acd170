// Stand-in for a renamed Kotlin read-only collection marker; compile-only, no job reaches it.
package app.markers;

public interface ReadOnlyMarker {
}
