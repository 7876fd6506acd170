/*
 * Couples a bounds Rect and step with two fixed size tables, odd and even; values starts null and
 * cursor at zero until assigned.
 */
package app.grid;

import android.graphics.Rect;

public final class GridSpec {
    public final Rect bounds;
    public final int step;
    public final int[] oddSizes = new int[]{3, 5, 7, 9, 15, 17, 19, 21};
    public final int[] evenSizes = new int[]{12, 24};
    public int[] values;
    public int cursor;

    public GridSpec(Rect bounds, int step) {
        this.bounds = bounds;
        this.step = step;
    }
}
