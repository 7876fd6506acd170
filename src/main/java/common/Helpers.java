package common;

/**
 * Shared constants only; the class has no instance members.
 */
public final class Helpers {
    /**
     * A shape whose fretted positions lie this many frets apart or more is not generated; a
     * diagram shows four frets, so the widest kept shape spans frets n to n + 3.
     */
    public static final int MIN_SPAN = 4;
}
