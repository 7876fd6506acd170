package fretboard;

import java.util.Comparator;

import diagram.DiagramUtils;
import fingering.FingerArrangement;
import obnotix.albemex.base.FingerPosition;

/**
 * kind picks the sort key: 0 is minFret, 1 is DiagramUtils.lowestFret, anything else is
 * DiagramUtils.highestFret.
 */
public final class FingerComparator implements Comparator {
    public final int kind;

    public FingerComparator(int i) {
        this.kind = i;
    }

    public final int a(FingerArrangement fingerArrangement, FingerArrangement fingerArrangement2) {
        int result;
        switch (this.kind) {
            case 0:
                // minFret is wrapped in FingerPosition so that its compareTo decides where a null
                // fret sorts.
                result = new FingerPosition(fingerArrangement.minFret).compareTo(new FingerPosition(fingerArrangement2.minFret));
                break;
            case 1:
                result = Integer.valueOf(DiagramUtils.lowestFret(fingerArrangement.shape)).compareTo(Integer.valueOf(DiagramUtils.lowestFret(fingerArrangement2.shape)));
                break;
            default:
                result = Integer.valueOf(DiagramUtils.highestFret(fingerArrangement.shape)).compareTo(Integer.valueOf(DiagramUtils.highestFret(fingerArrangement2.shape)));
                break;
        }
        return result;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Every branch calls a(), which itself switches on kind.
        switch (this.kind) {
            case 0:
                return a((FingerArrangement) obj, (FingerArrangement) obj2);
            case 1:
                return a((FingerArrangement) obj, (FingerArrangement) obj2);
            default:
                return a((FingerArrangement) obj, (FingerArrangement) obj2);
        }
    }
}
