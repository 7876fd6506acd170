package nl.obnotix.android.shared.fretboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import analytics.FretboardCallback;

import app.grid.GridSpec;

import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.base.FingerPosition;
import obnotix.albemex.instrumentation.Instrument;

/**
 * An upright neck of the instrument: the strings run down from the nut, the row above the nut shows
 * whether a string is muted or open. A tap on a string steps it from muted to open to fretted at
 * the tapped fret, and back to muted; a tap on another fret of a fretted string moves the finger.
 */
public class Neck extends View {
    /**
     * Twelve fret rows plus the row above the nut give 13 rows of equal height.
     */
    public static final int FRETS = 12;

    public Instrument instrument;
    /**
     * 1: taps change the fingering and report it to the callback.
     */
    public int interactionMode;
    public FretboardCallback callback;
    /**
     * Draws and reads the strings mirrored, the lowest string on the right.
     */
    public boolean leftHanded;
    /**
     * The tapped positions in string order, lowest string first.
     */
    public ChordFingering fingering;
    public GridSpec grid;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Neck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // One row for the open/muted marks, then one per fret.
        grid = new GridSpec(new Rect(0, 0, w, h), h / (FRETS + 1));
    }

    /**
     * Never returns null. It builds an all-muted fingering when there is none or when its size no
     * longer matches the instrument's string count.
     */
    public final ChordFingering getFingering() {
        if (fingering == null || fingering.positions.size() != instrument.strings.size()) {
            ArrayList<FingerPosition> positions = new ArrayList<>();
            for (int i = 0; i < instrument.strings.size(); i++) positions.add(FingerPosition.MUTED);
            fingering = new ChordFingering(positions);
        }
        return fingering;
    }

    /** Mutes every string and reports the empty fingering. */
    public final void clear() {
        // The next getFingering builds the all-muted fingering that report sends.
        fingering = null;
        report();
        invalidate();
    }

    /** The x of the middle of a string, mirrored when left-handed. */
    public final float stringX(int string) {
        int count = instrument.strings.size();
        int column = leftHanded ? count - 1 - string : string;
        // Six strings across 600 px put string 0 at x 50 and string 5 at x 550. Left-handed swaps
        // them.
        return (column + 0.5f) * getWidth() / count;
    }

    /** The y of the middle of a fret's row; row 0 lies above the nut. */
    public final float fretY(int fret) {
        // With a step of 50, fret 0 is at y 25 and fret 1 at y 75.
        return (fret + 0.5f) * grid.step;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other modes, or a touch before the first layout, get the default handling.
        if (interactionMode != 1 || instrument == null || grid == null) return super.onTouchEvent(event);
        // Consuming the down and move events keeps the gesture coming to this view; only the
        // release changes the fingering.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;

        int count = instrument.strings.size();
        // Clamped so a touch on the very edge (x equal to the width) still maps to the last
        // column.
        int column = Math.min(count - 1, Math.max(0, (int) (event.getX() * count / getWidth())));
        int string = leftHanded ? count - 1 - column : column;
        // Row 0 above the nut counts as fret 0; taps below the last row are clamped to fret 12.
        int fret = Math.min(FRETS, Math.max(0, (int) (event.getY() / grid.step)));

        // The fingering is replaced by a new one built from a copied list, not edited in place.
        ArrayList<FingerPosition> positions = new ArrayList<>(getFingering().positions);
        Integer current = positions.get(string).fret;
        FingerPosition next;
        // Muted goes to open wherever it is tapped. Open goes to muted on row 0, otherwise to the
        // tapped fret. Fretted goes to muted on row 0 or on its own fret, otherwise moves to the
        // tapped fret.
        if (current == null)
            next = FingerPosition.OPEN;
        else if (current == 0)
            next = fret == 0 ? FingerPosition.MUTED : new FingerPosition(fret);
        else
            next = fret == 0 || fret == current ? FingerPosition.MUTED : new FingerPosition(fret);
        positions.set(string, next);
        fingering = new ChordFingering(positions);
        report();
        invalidate();
        return true;
    }

    public final void report() {
        // Only interactive mode with a callback reports.
        if (interactionMode == 1 && callback != null) callback.onFingering(getFingering());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (instrument == null || grid == null) return;
        int count = instrument.strings.size();
        int step = grid.step;
        // The screen-left and screen-right strings, so inlays and lines span the same way for
        // either hand.
        float left = stringX(leftHanded ? count - 1 : 0);
        float right = stringX(leftHanded ? 0 : count - 1);
        // 30% of the smaller of row height and column width, so the marks fit inside one cell.
        float radius = Math.min(step, getWidth() / count) * 0.3f;

        // Inlays: one dot in the middle, two on the octave frets.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        // Frets beyond the 12 drawn are skipped.
        for (int fret : grid.oddSizes) {
            if (fret <= FRETS) canvas.drawCircle(getWidth() / 2f, fretY(fret), radius, paint);
        }
        for (int fret : grid.evenSizes) {
            if (fret <= FRETS) {
                // The two dots sit a quarter of the string span in from each outer string.
                canvas.drawCircle(left + (right - left) / 4, fretY(fret), radius, paint);
                canvas.drawCircle(right - (right - left) / 4, fretY(fret), radius, paint);
            }
        }

        // The nut, the frets and the strings.
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(step / 6f);
        // The nut is the thick line at the bottom of row 0.
        canvas.drawLine(left, step, right, step, paint);
        paint.setStrokeWidth(2);
        // Fret n's line is at (n + 1) * step, the bottom of its row. It starts at 2 because the
        // nut already marks the line at step.
        for (int fret = 2; fret <= FRETS + 1; fret++) canvas.drawLine(left, fret * step, right, fret * step, paint);
        for (int string = 0; string < count; string++) {
            // Strings run from the nut to the last fret line.
            canvas.drawLine(stringX(string), step, stringX(string), (FRETS + 1) * step, paint);
        }

        // The tapped positions: a cross for muted, a ring for open, a dot on the fret.
        paint.setColor(Color.BLACK);
        ArrayList<FingerPosition> positions = getFingering().positions;
        for (int string = 0; string < count; string++) {
            Integer fret = positions.get(string).fret;
            float x = stringX(string);
            // Muted and open marks both go in row 0 above the nut.
            float y = fretY(fret == null ? 0 : fret);
            if (fret == null) {
                canvas.drawLine(x - radius, y - radius, x + radius, y + radius, paint);
                canvas.drawLine(x - radius, y + radius, x + radius, y - radius, paint);
            } else {
                // Style is set per string: the inlays left it at FILL, and an open string needs a
                // ring.
                paint.setStyle(fret == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
                canvas.drawCircle(x, y, radius, paint);
            }
        }
    }
}
