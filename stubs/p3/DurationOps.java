// Stands in for Kotlin's kotlin.time.DurationKt (only loaded, never used).
package p3;

public final class DurationOps {
    public static int initMarker;
}
