package widget;

/**
 * Process-wide resource switches that the base activity turns on before it sets itself up.
 */
public final class ResourceFlags {
    /**
     * Static, so it lasts for the whole process; it is false until set.
     */
    public static boolean enabled;
}
