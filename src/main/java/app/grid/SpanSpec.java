/*
 * Pairs an area Rect and step with one ascending table of span sizes, which merges GridSpec's odd
 * and even tables.
 */
package app.grid;

import android.graphics.Rect;

public final class SpanSpec {
    public final Rect area;
    public final int step;
    public final int[] sizes = {3, 5, 7, 9, 12, 15, 17, 19, 21, 24}; // Span size lookup table

    public SpanSpec(int step, Rect area) {
        this.area = area;
        this.step = step;
    }
}
