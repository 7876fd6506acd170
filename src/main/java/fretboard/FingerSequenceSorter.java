package fretboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.apache.commons.collections4.comparators.ComparatorChain;
import fingering.Barre;
import fingering.FingerArrangement;
import steps.ChordStep;
import obnotix.albemex.base.FingerPosition;

/**
 * Mode 0 marks barres on the shapes in place; any other mode returns a sorted copy.
 */
public final class FingerSequenceSorter extends ChordStep {
    public final ArrayList fingers;
    public final int mode;

    public FingerSequenceSorter(ArrayList fingers, int mode) {
        super(1);
        this.mode = mode;
        this.fingers = fingers;
    }

    public final ArrayList apply() {
        int i = this.mode;
        ArrayList list = this.fingers;
        switch (i) {
            case 0:
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    FingerArrangement fingerArrangement = (FingerArrangement) it.next();
                    // A shape without a lowest fret gets no barre.
                    Integer num = fingerArrangement.minFret;
                    if (num != null) {
                        ArrayList positions = fingerArrangement.shape.positions;
                        int size = positions.size();
                        int i2 = 0;
                        int i3 = 0;
                        int i4 = -1;
                        // Counts the strings at the lowest fret and tracks the first and last such
                        // string.
                        for (int i5 = 0; i5 < size; i5++) {
                            Integer num2 = ((FingerPosition) positions.get(i5)).fret;
                            if (num2 == num) {
                                i2++;
                                if (i4 == -1) {
                                    i4 = i5;
                                }
                                i3 = i5;
                            }
                            // An open string breaks the barre run.
                            if (num2 != null && num2.intValue() == 0) {
                                i2 = 0;
                                i3 = 0;
                                i4 = -1;
                            }
                        }
                        // A barre needs at least two strings at the lowest fret, covering more
                        // than three strings. Example: first at 1 and last at 4 cover 4 strings,
                        // giving Barre(2, 5) with both ends shifted by one.
                        if (i2 >= 2) {
                            int i6 = i4 + 1;
                            if (i3 - i4 + 1 > 3) {
                                Barre barre = new Barre(i6, i3 + 1);
                                fingerArrangement.shape.barre = barre;
                            }
                        }
                    }
                }
                // Mode 0 returns the same list it was given, with its shapes modified.
                this.result = list;
                return list;
            default:
                FingerComparator fingerComparator = new FingerComparator(0);
                FingerComparator fingerComparator2 = new FingerComparator(1);
                FingerComparator fingerComparator3 = new FingerComparator(2);
                ComparatorChain chain = new ComparatorChain();
                chain.addComparator(fingerComparator, false);
                chain.addComparator(fingerComparator2, false);
                chain.addComparator(fingerComparator3, true);
                // Sorting a copy leaves the input order untouched; Collections.sort is stable, so
                // full ties keep their input order.
                ArrayList sorted = new ArrayList(this.fingers);
                Collections.sort(sorted, chain);
                this.result = sorted;
                return sorted;
        }
    }
}
