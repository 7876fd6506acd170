/*
 * Draws a chord fingering as a fretboard diagram on an Android view: string lines, fret lines,
 * muted and open markers, finger dots, an optional barre arc, a base-fret number and a favourite
 * bar. configure turns a ChordFingering into a DiagramFingering, shifting high-position shapes so
 * they fit a four-fret window. onMeasure builds the DiagramMetrics from size, and onDraw reads
 * those metrics, so layout has to measure the view before it is drawn. Left-handed mode, read from
 * AppSettings at draw time, mirrors the string order and which side the nut and frets are
 * shortened on.
 */
package obnotix.android.shared.chordfinder.visualizer;

import diagram.DiagramFingering;
import diagram.DisplayMode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.albemex.AppSettings;

import music.theory.PitchClass;

import java.util.ArrayList;
import java.util.Collections;

import diagram.DiagramUtils;
import metrics.DiagramMetrics;

import obnotix.android.chordfinder.R;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.base.FingerPosition;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;
import obnotix.albemex.instrumentation.instruments.Guitar;

public class ChordFingeringDiagram extends View {

    /**
     * Only stores the mode; the view is not invalidated, so the new mode shows on the next draw.
     */
    public void setCurrentMode(DisplayMode mode) {
        this.mode = mode;
    }

    public Instrument instrument;

    public void setIsFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean favorite;

    public Chord chord;
    public int size;
    public ChordFingering chordFingering;
    public DiagramMetrics metrics;
    /**
     * Used for the grid lines only; dots, text and the barre set anti-aliasing on their own.
     */
    public boolean antiAlias = false;
    public DiagramFingering diagramFingering;

    /**
     * Picks which label, if any, goes inside the dots: nothing, note names, interval spellings or
     * fret numbers.
     */
    public DisplayMode mode = DisplayMode.NORMAL;

    public ChordFingeringDiagram(Context context, ChordFingering chordFingering, int size, Instrument instrument, Chord chord) {
        super(context);
        configure(chordFingering, size, instrument, chord);
    }

    /**
     * Layout-inflation constructor; outside the layout editor nothing is configured here, so
     * configure must be called before the view is measured.
     */
    public ChordFingeringDiagram(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Editor preview: a standard-tuned guitar playing an open C shape (3-2-0-1-0-0) at size
        // 300.
        if (isInEditMode()) {
            ArrayList<FingerPosition> positions = new ArrayList<>();
            int[] frets = new int[] { 3, 2, 0, 1, 0, 0 };
            for (int i = 0; i < 6; i++) {
                positions.add(new FingerPosition(frets[i]));
            }
            ChordFingering fingering = new ChordFingering(positions);
            this.configure(fingering, 300, new Guitar(Tuning.parse("E2-A2-D3-G3-B3-E4")), Chord.parse("C"));
        }
    }

    /**
     * Finds the highest fret used; when it is above 4, the lowest non-zero fret becomes the base
     * fret and every fretted position is shifted so that fret lands on diagram row 1.
     */
    public final void configure(ChordFingering chordFingering, int size, Instrument instrument, Chord chord) {
        this.chordFingering = chordFingering;

        // Starts with a null fret so the first non-null position always replaces it.
        FingerPosition maxPos = new FingerPosition(null);
        for (FingerPosition pos : chordFingering.positions) {
            if (pos.fret != null) { // Is existing.
                //if val is greater than max, or if max is not set.
                if ((maxPos.fret == null) || (pos.fret > maxPos.fret)) {
                    maxPos = pos;
                }
            }
        }

        int baseFret = 0;
        // A shape reaching up to fret 4 keeps baseFret 0 and is drawn against the nut; e.g.
        // 3-2-0-1-0-0 has a maximum of 3.
        if (maxPos.fret > 4) {
            FingerPosition minPos = new FingerPosition(null);

            for (FingerPosition pos : chordFingering.positions) {
                // Open strings (fret 0) are skipped so they cannot pull the base fret down to 0.
                if (pos.fret != null && pos.fret != 0) { // Is existing.
                    //if val is less than min, or if min is not set.
                    if ((minPos.fret == null) || (pos.fret < minPos.fret)) {
                        minPos = pos;
                    }
                }
            }

            baseFret = minPos.fret;
        }

        // With baseFret 0 the original list is reused directly rather than copied.
        ArrayList<FingerPosition> thePositions = chordFingering.positions;

        // Positions are normalized to the base fret.
        // The fret (on display) is then added with baseFret - 1
        if (baseFret != 0) {
            thePositions = new ArrayList<FingerPosition>();
            for (FingerPosition pos: chordFingering.positions) {
                // Muted and open markers are drawn above the nut line, not on a fret row, so they
                // keep their meaning rather than being shifted.
                if (!pos.equals(FingerPosition.MUTED) && !pos.equals(FingerPosition.OPEN)) {
                    // Normalize so the base fret becomes the first fret of the diagram.
                    thePositions.add(new FingerPosition(pos.fret - (baseFret - 1)));
                } else {
                    // Not proportional.
                    thePositions.add(pos);
                }
            }
        }

        this.diagramFingering = new DiagramFingering(thePositions, baseFret);

        if (chordFingering.barre != null) {
            // The barre refers to string numbers, not frets, so it is carried over unchanged;
            // onDraw reads its fret row from the shifted positions.
            this.diagramFingering.barre = chordFingering.barre;
        }

        this.size = size;
        this.chord = chord;
        this.instrument = instrument;
    }

    public DiagramFingering getChordDiagramFingering() {
        return this.diagramFingering;
    }

    public ChordFingering getChordFingering() {
        return this.chordFingering;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();

        paint.setColor(Color.BLACK);

        // Set stroke width based on diagram size
        paint.setStrokeWidth(metrics.strokeWidth);
        paint.setAntiAlias(this.antiAlias);

        // Nut: drawn when the diagram starts at the first fret.
        if (this.diagramFingering.baseFret == 0) {
            // One past the index of the last string with a non-zero offset
            int shortenedStrings = 0;

            // Strings with a fret offset start further up the neck, so the nut is not drawn across
            // them.
            if (instrument.hasNonZeroOffset()) {
                for (int j = 0; j < instrument.strings.size(); j++) {
                    if (instrument.strings.get(j).fret != 0) {
                        // Keeps the last match, e.g. only the first string offset gives 1, so the
                        // nut skips one string spacing.
                        shortenedStrings = j + 1;
                    }
                }
            } else {
                shortenedStrings = 0;
            }

            float start_x = metrics.leftMargin - metrics.strokeWidth * 0.5f;
            float end_x = metrics.width - metrics.rightMargin + metrics.strokeWidth * 0.5f;
            // Offset strings sit on the left in right-handed layout and on the right in
            // left-handed layout.
            if (!AppSettings.isLeftHanded()) {
                start_x += shortenedStrings * metrics.stringSpacing;
            } else {
                end_x -= shortenedStrings * metrics.stringSpacing;
            }
            // Placed 1.5 stroke widths above the first fret line so the triple-width nut sits just
            // above the grid.
            float y = metrics.topMargin - metrics.strokeWidth * 1.5f;

            Paint nutPaint = new Paint();
            nutPaint.setStrokeWidth(metrics.strokeWidth * 3.0f);
            nutPaint.setColor(paint.getColor());
            canvas.drawLine(start_x, y, end_x, y, nutPaint);
        }

        // <editor-fold desc="Draw the frets">
        // Horizontal lines:
        for (int i = 0; i < 4 + 1; i++) {

            // Offset of the last string with a non-zero offset
            int strings_down_from_top_muted = 0;

            // One past the index of the last string with a non-zero offset
            int shortenedStrings = 0;

            // This offset scan does not depend on i and is repeated for each of the five fret
            // lines.
            if (instrument.hasNonZeroOffset()) {
                for (int j=0; j < instrument.strings.size(); j++) {
                    if (instrument.strings.get(j).fret == 0) {
                        // No offset.
                    } else {
                        shortenedStrings = j + 1;
                        // shortenedStrings - 1 is j, so this stores the fret offset of the last offset string
                        // seen; earlier strings are overwritten.
                        strings_down_from_top_muted = instrument.strings.get(shortenedStrings - 1).fret;
                    }
                }
            } else {
                shortenedStrings = 0;
                strings_down_from_top_muted = 0;
            }

            float start_x = metrics.leftMargin;
            float end_x = metrics.width - metrics.rightMargin;
            // Five lines for four fret rows; i = 0 is the top line.
            float y = i * metrics.fretSpacing + metrics.topMargin;

            // Frets that lie within the offset of the shortened strings are not drawn
            // across those strings.
            if (strings_down_from_top_muted >= (this.diagramFingering.baseFret + i)) {

                if (AppSettings.isLeftHanded()) {
                    end_x -= shortenedStrings * metrics.stringSpacing;
                } else {
                    start_x += shortenedStrings * metrics.stringSpacing;
                }
            }
            canvas.drawLine(start_x, y, end_x, y, paint);
        } // end frets
        // </editor-fold>

        // <editor-fold desc="Vertical lines (strings)">

        for (int i = 0; i < diagramFingering.positions.size(); i++) {
            // Column i always runs left to right; in left-handed mode it shows the instrument's
            // strings in reverse order.
            int string_index;
            if (AppSettings.isLeftHanded()) {
                string_index = instrument.strings.size() - 1 - i;
            } else {
                string_index = i;
            }
            int fretNumberOnString = instrument.strings.get(string_index).fret;

            float start_x = (metrics.leftMargin + i * metrics.stringSpacing);
            float start_y = (metrics.topMargin);

            // The string has no offset, so it runs through the nut
            if (fretNumberOnString == 0) {
                // Full length, extending three stroke widths past the top and bottom fret lines.
                float line_end = metrics.topMargin + 4 * metrics.fretSpacing;
                line_end += 3 * metrics.strokeWidth;
                canvas.drawLine(start_x, start_y - metrics.strokeWidth * 3, start_x, line_end, paint);
            } else if (fretNumberOnString < (diagramFingering.baseFret - 1) + 4) {
                int fretInThisDiagram = fretNumberOnString > diagramFingering.baseFret - 1 ? fretNumberOnString - (diagramFingering.baseFret - 1) : 0;
                canvas.drawLine(start_x, start_y + (fretInThisDiagram)*metrics.fretSpacing, start_x, metrics.topMargin + 4 * metrics.fretSpacing + 3 * metrics.strokeWidth, paint);
            }
        }
        // </editor-fold>

        // <editor-fold desc="Fingering dots">
        for (int i = 0; i < diagramFingering.positions.size(); i++) {
            FingerPosition pos = diagramFingering.positions.get(i);
            if (pos.equals(FingerPosition.MUTED)) {
                paint.setStyle(Paint.Style.STROKE);
                // The cross is kept crisp without anti-aliasing; this also resets the shared paint
                // for the rest of the loop.
                paint.setAntiAlias(false);
                float cx = i * metrics.stringSpacing + metrics.leftMargin;
                // Muted and open markers sit at 30% of the top margin, above the nut.
                float cy = metrics.topMargin * 0.3f;
                float d = metrics.fretSpacing * 0.10f;
                canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
                canvas.drawLine(cx + d, cy - d, cx - d, cy + d, paint);
            } else if (pos.equals(FingerPosition.OPEN)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                float cx = i * metrics.stringSpacing + metrics.leftMargin;
                float cy = metrics.topMargin * 0.3f;
                // In the note-name and interval modes the open circle grows to dot size plus one
                // pixel so its label fits.
                float radius = (mode != DisplayMode.NORMAL && mode != DisplayMode.FRET_HEIGHTS) ? metrics.dotRadius + 1 : (metrics.fretSpacing * 0.10f);
                canvas.drawCircle(cx, cy, radius, paint);

                if (mode != DisplayMode.NORMAL && mode != DisplayMode.FRET_HEIGHTS) {
                    Paint textPaint = new Paint();
                    textPaint.setTextSize(0.25f * metrics.fretSpacing);
                    textPaint.setColor(Color.BLACK);
                    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    textPaint.setAntiAlias(true);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setTypeface(DiagramUtils.loadTypeface(getContext()));
                    textPaint.setStrokeWidth(0.25f);

                    if (mode == DisplayMode.NOTE_NAMES) {
                        String note = this.getNoteNames().get(i);
                        // Shifting the baseline down by a third of the text size roughly centres
                        // the label on the marker.
                        canvas.drawText(note, cx, cy + textPaint.getTextSize() * 0.333f, textPaint);
                    } else if (mode == DisplayMode.COMPONENT_INTERVALS) {
                        String spelling = this.getSpellingNames().get(i);
                        canvas.drawText(spelling, cx, cy + textPaint.getTextSize() * 0.333f, textPaint);
                    }
                }
            } else { // Normal positions.
                float cx = i * metrics.stringSpacing + metrics.leftMargin;
                // Dots sit mid-row: with size 300 (topMargin 54, fretSpacing 66) row 2 gives 54 +
                // 66 + 33 = 153.
                float cy = metrics.topMargin + (pos.fret - 1) * metrics.fretSpacing + 0.5f * metrics.fretSpacing;

                float radius = this.metrics.dotRadius;
                if (this.mode != DisplayMode.NORMAL) {
                    radius += 1;
                }

                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setAntiAlias(true);
                canvas.drawCircle(cx, cy, radius, paint);

                if (this.mode != DisplayMode.NORMAL) {

                    Paint textPaint = new Paint();
                    textPaint.setTextSize(0.25f * metrics.fretSpacing);
                    // White text reads against the filled black dot.
                    textPaint.setColor(Color.WHITE);
                    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    textPaint.setAntiAlias(true);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setTypeface(DiagramUtils.loadTypeface(getContext()));
                    textPaint.setStrokeWidth(0.25f);

                    if (this.mode == DisplayMode.NOTE_NAMES) {
                        String note = this.getNoteNames().get(i);
                        canvas.drawText(note, cx, cy + textPaint.getTextSize() * 0.333f, textPaint);
                    } else if (this.mode == DisplayMode.COMPONENT_INTERVALS) {
                        String spelling = this.getSpellingNames().get(i);
                        canvas.drawText(spelling, cx, cy + textPaint.getTextSize() * 0.333f, textPaint);
                    } else if (this.mode == DisplayMode.FRET_HEIGHTS) {
                        // Taken from the unshifted fingering, so a shifted shape still shows real
                        // fret numbers, e.g. 5 rather than row 1.
                        String fretHeight = this.getChordFingering().positions.get(i).fret.toString();
                        canvas.drawText(fretHeight, cx, cy + textPaint.getTextSize() * 0.333f, textPaint);
                    }
                }
            }
        }
        // </editor-fold>

        // Base fret indicator. (Don't show if this is the first fret in the diagram.)
        if (diagramFingering.baseFret != 0 && mode != DisplayMode.FRET_HEIGHTS  ) {
            float nutX = metrics.width - metrics.rightMargin;
            float nutY = metrics.topMargin + 0.5f * metrics.fretSpacing;
            float offset = 0.33f;
            // Text height is 38% of a fret row, twice the dot radius ratio.
            float fontSize = 2f * metrics.fretSpacing * 0.19f;

            nutY += offset * fontSize;

            paint.setTextSize(fontSize);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(1);
            // Drawn right of the grid beside the first row, showing the real fret that row 1
            // stands for.
            canvas.drawText(diagramFingering.baseFret + "", nutX + metrics.fretSpacing * 0.19f * 2, nutY, paint);
        }

        // Barre.
        if (this.diagramFingering.barre != null) {
            // Barre strings are 1-based, hence the -1; the row comes from the shifted positions,
            // so it matches the dots.
            int barreFretNumberOnDiagram
                    = this.diagramFingering.positions.get(this.diagramFingering.barre.firstString - 1).fret;

            // 20% down into the barre's row, above the dot centres at 50%.
            float ty = metrics.topMargin + (barreFretNumberOnDiagram - 1) * metrics.fretSpacing;
            ty += 0.2f * metrics.fretSpacing;
            // The arc reaches half a dot radius past the outer strings on each side.
            float fromX = metrics.leftMargin
                    + (this.diagramFingering.barre.firstString - 1) * metrics.stringSpacing
                    - 0.5f * metrics.dotRadius;
            float toX = metrics.leftMargin
                    + (this.diagramFingering.barre.lastString - 1) * metrics.stringSpacing
                    + 0.5f * metrics.dotRadius;

            Paint barrePaint = new Paint(paint);
            barrePaint.setAntiAlias(true);
            barrePaint.setStrokeWidth(2f);
            barrePaint.setStrokeCap(Paint.Cap.ROUND);
            Path barrePath = new Path();

            barrePath.moveTo(fromX, ty);
            // The control point is 0.1 fret spacing above the ends, giving a shallow upward arch.
            barrePath.quadTo(
                    (fromX + toX) / 2.0f, ty - 0.1f * metrics.fretSpacing,
                    toX, ty
            );
            canvas.drawPath(barrePath, barrePaint);
        }


        // Draw a colored bar at the bottom of the chord diagram when the shape is a favorite.
        if (this.favorite) {
            float lineHeight = DiagramUtils.dpToPx(2.0f, getContext());
            float vSpaceTop = metrics.leftMargin;
            // Despite the names these are horizontal bounds: the bar spans the width minus the
            // left margin on each side.
            float vSpaceBottom = this.getWidth() - metrics.leftMargin;
            // Sits in the extra 20% of height that onMeasure adds below the square diagram.
            float lowerY = this.getHeight() - lineHeight * 2;

            Paint barPaint = new Paint(paint);
            barPaint.setColor(this.getResources().getColor(R.color.ObnotixOrange));
            barPaint.setStyle(Paint.Style.FILL);

            canvas.drawRect(vSpaceTop, lowerY - lineHeight, vSpaceBottom, lowerY, barPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are not used; the view always asks for size by 1.2 × size.
        int theSize = this.size;

        this.metrics = new DiagramMetrics();

        this.metrics.width = theSize;

        this.metrics.leftMargin = (float) (0.175 * this.metrics.width);

        // Six strings at size 300 give 0.65 × 300 / 5 = 39 between strings; a single-string
        // fingering would divide by zero.
        this.metrics.stringSpacing = (float) (0.65 * this.metrics.width /
                (this.diagramFingering.positions.size() - 1));

        this.metrics.rightMargin = metrics.leftMargin;
        this.metrics.topMargin = (float) (0.18 * this.metrics.width);
        // 88% of the width is split into four fret rows: 66 per row at size 300.
        this.metrics.fretSpacing = (float) (0.88 * this.metrics.width / 4.0);
        // Integer division: size 300 gives a stroke width of 3, not 3.53.
        this.metrics.strokeWidth = theSize / 85;
        // Matches the 0.19 ratio used for text in onDraw; about 12.5 at size 300.
        this.metrics.dotRadius = this.metrics.fretSpacing * 0.19f;

        setMeasuredDimension(theSize, (int)(this.size * 1.2f));
    }

    public void setAntiAlias(boolean value) {
        this.antiAlias = value;
    }

    private ArrayList<String> getNoteNames() {

        ArrayList<PitchClass> pitchClasses;

        // Pitches are found on the mirrored fingering and then reversed, so entry i lines up with
        // drawn column i in left-handed layout.
        if (AppSettings.isLeftHanded()) {
            ChordFingering mirrored = this.chordFingering.mirror();
            pitchClasses = DiagramUtils.getPitchClasses(chord, mirrored, instrument);
            Collections.reverse(pitchClasses);
        } else {
            pitchClasses = DiagramUtils.getPitchClasses(chord, this.chordFingering, instrument);
        }

        ArrayList<String> notes = new ArrayList<>();
        for (PitchClass pc : pitchClasses) {
            if (pc == null) {
                // A null pitch class, read here as a muted string, is labelled "x".
                notes.add("x");
            } else {
                notes.add(pc.toString());
            }
        }

        return notes;
    }

    private ArrayList<String> getSpellingNames() {
        // Uses the same mirror-then-reverse step as getNoteNames, so spellings line up with
        // columns.
        if (AppSettings.isLeftHanded()) {
            ChordFingering mirrored = this.chordFingering.mirror();
            ArrayList<String> spellingNames = DiagramUtils.getIntervalSpellings(chord, mirrored, instrument);
            Collections.reverse(spellingNames);
            return spellingNames;
        }
        return DiagramUtils.getIntervalSpellings(chord, this.chordFingering, instrument);
    }
}
