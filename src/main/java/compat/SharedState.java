package compat;

/**
 * State shared by every compat delegate of the process.
 */
public final class SharedState {
}
