/*
 * Bundles the context, a bounds Rect, a Note, a GridSpec and a CellBounds for grid code, plus two
 * mutable flags: enabled starts true and locked starts false.
 */
package app.grid;

import android.content.Context;
import android.graphics.Rect;

import music.theory.Note;

public final class GridContext {
    public final Context context;
    public boolean enabled = true;
    public final Rect bounds;
    public final Note helper;
    public final CellBounds cellBounds;
    public final GridSpec grid;
    public boolean locked = false;

    public GridContext(Context context, Rect bounds, Note helper, GridSpec grid, CellBounds cellBounds) {
        this.context = context;
        this.bounds = bounds;
        this.helper = helper;
        this.cellBounds = cellBounds;
        this.grid = grid;
    }
}
