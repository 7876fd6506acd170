package diagram;

/**
 * What a chord diagram writes in its dots. The order is that of the mode labels and of the zoom
 * view's cycling.
 */
public enum DisplayMode {
    /**
     * Ordinals drive the zoom view's cycling, so any reordering must also be made in the mode
     * labels.
     */
    NORMAL,
    NOTE_NAMES,
    FRET_HEIGHTS,
    COMPONENT_INTERVALS
}
