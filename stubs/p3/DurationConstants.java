// Stands in for Kotlin's kotlin.time.Duration companion (only loaded, never used).
package p3;

public final class DurationConstants {
    public static int initMarker;
}
