/*
 * Holds candidate shapes, an instrument, chords and fingers as a ChordStep, and provides
 * filterByMaxSpan, a static filter over FingerArrangement lists that needs no instance.
 */
package fretboard;

import java.util.ArrayList;
import java.util.Iterator;

import fingering.FingerArrangement;
import steps.ChordStep;
import obnotix.albemex.instrumentation.Instrument;

public final class PositionFilter extends ChordStep {
    public final ArrayList candidates;
    public final ArrayList chords;
    public final ArrayList fingers;
    public final Instrument instrument;

    /**
     * All four lists are stored by reference as passed in.
     */
    public PositionFilter(ArrayList candidates, Instrument instrument, ArrayList chords, ArrayList fingers) {
        super(1);
        this.candidates = candidates;
        this.instrument = instrument;
        this.chords = chords;
        this.fingers = fingers;
    }

    /**
     * Keeps shapes whose inclusive fret count, max - min + 1, is at most maxFrets. Example: frets 3 to 5
     * count 3, so maxFrets = 3 keeps the shape and maxFrets = 2 drops it.
     */
    public static ArrayList filterByMaxSpan(ArrayList shapes, int maxFrets) {
        ArrayList filtered = new ArrayList();
        Iterator it = shapes.iterator();
        while (it.hasNext()) {
            FingerArrangement fingerArrangement = (FingerArrangement) it.next();
            Integer max = fingerArrangement.maxFret;
            // A shape missing minFret or maxFret gets a null span and is dropped. The output keeps
            // the input order, and the input list is not changed.
            Integer span = max != null && fingerArrangement.minFret != null ? Integer.valueOf(max.intValue() - fingerArrangement.minFret.intValue()) : null;
            if (span != null && span.intValue() + 1 <= maxFrets) {
                filtered.add(fingerArrangement);
            }
        }
        return filtered;
    }
}
