package metrics;

/**
 * Sizes of a chord diagram in pixels, worked out from its width when it is measured.
 */
public final class DiagramMetrics {
    public float width;
    public float leftMargin;
    public float rightMargin;
    public float topMargin;
    public float stringSpacing;
    public float fretSpacing;
    public float strokeWidth;
    public float dotRadius;
}
