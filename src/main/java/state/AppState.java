package state;

/**
 * Build constants of the edition. This package is the full app, not the lite one.
 */
public final class AppState {
    public static final boolean isLiteVersion = false;
    /**
     * Both are compile-time constants, so any code guarded by them is fixed when the app is built.
     */
    public static final boolean locked = isLiteVersion;
}
