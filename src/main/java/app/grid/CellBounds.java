/*
 * Wraps one Rect, keeping the caller's instance as given.
 */
package app.grid;

import android.graphics.Rect;

public final class CellBounds {
    public final Rect bounds;

    public CellBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
