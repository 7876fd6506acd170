/*
 * Orders two FingerArrangement values by one fret measure, chosen by kind. Kind 0 compares minFret
 * wrapped in FingerPosition, kind 1 compares DiagramUtils.lowestFret of the shapes, and any other
 * value compares DiagramUtils.highestFret. compare casts both arguments and delegates to a, so an
 * argument that is not a FingerArrangement throws ClassCastException.
 */
package fretboard;

import java.util.Comparator;

import diagram.DiagramUtils;
import fingering.FingerArrangement;
import obnotix.albemex.base.FingerPosition;

public final class FingerComparator implements Comparator {
    public final int kind;

    public FingerComparator(int kind) {
        this.kind = kind;
    }

    public final int a(FingerArrangement first, FingerArrangement second) {
        int result;
        switch (this.kind) {
            case 0:
                // minFret may be null and is passed to FingerPosition unchanged, so how null sorts
                // is decided by FingerPosition.compareTo.
                result = new FingerPosition(first.minFret).compareTo(new FingerPosition(second.minFret));
                break;
            case 1:
                result = Integer.valueOf(DiagramUtils.lowestFret(first.shape)).compareTo(Integer.valueOf(DiagramUtils.lowestFret(second.shape)));
                break;
            default:
                result = Integer.valueOf(DiagramUtils.highestFret(first.shape)).compareTo(Integer.valueOf(DiagramUtils.highestFret(second.shape)));
                break;
        }
        return result;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Every branch calls a, which does the kind selection itself.
        switch (this.kind) {
            case 0:
                return a((FingerArrangement) first, (FingerArrangement) second);
            case 1:
                return a((FingerArrangement) first, (FingerArrangement) second);
            default:
                return a((FingerArrangement) first, (FingerArrangement) second);
        }
    }
}
