/*
 * Post-processes a list of FingerArrangement shapes in one of two ways chosen by mode, then stores
 * the outcome in the inherited result field and returns it. Mode 0 marks barres in place on the
 * given shapes and returns that same list. Any other mode returns a sorted copy and leaves fingers
 * in its original order.
 */
package fretboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.apache.commons.collections4.comparators.ComparatorChain;
import fingering.Barre;
import fingering.FingerArrangement;
import steps.ChordStep;
import obnotix.albemex.base.FingerPosition;

public final class FingerSequenceSorter extends ChordStep {
    public final ArrayList fingers;
    public final int mode;

    public FingerSequenceSorter(ArrayList fingers, int mode) {
        super(1);
        this.mode = mode;
        this.fingers = fingers;
    }

    public final ArrayList apply() {
        int mode = this.mode;
        ArrayList list = this.fingers;
        switch (mode) {
            case 0:
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    FingerArrangement fingerArrangement = (FingerArrangement) it.next();
                    Integer lowestFret = fingerArrangement.minFret;
                    if (lowestFret != null) {
                        ArrayList positions = fingerArrangement.shape.positions;
                        int size = positions.size();
                        int lowCount = 0;
                        int lastString = 0;
                        int firstString = -1;
                        // Scans strings in order, counts positions at minFret and records the
                        // first and last such string; an open string resets all three, so only
                        // matches after the last open string count. With minFret 3 on strings 1
                        // and 5 and an open string 3, one match remains and no barre is set.
                        for (int i5 = 0; i5 < size; i5++) {
                            Integer fret = ((FingerPosition) positions.get(i5)).fret;
                            if (fret == lowestFret) {
                                lowCount++;
                                if (firstString == -1) {
                                    firstString = i5;
                                }
                                lastString = i5;
                            }
                            // An open string breaks the barre run.
                            if (fret != null && fret.intValue() == 0) {
                                lowCount = 0;
                                lastString = 0;
                                firstString = -1;
                            }
                        }
                        if (lowCount >= 2) {
                            // A barre needs at least two matches and a first-to-last run of more
                            // than three strings. Bounds are 1-based, so matches at indices 1 and
                            // 5 give a run of 5 and Barre(2, 6).
                            int barreStart = firstString + 1;
                            if (lastString - firstString + 1 > 3) {
                                Barre barre = new Barre(barreStart, lastString + 1);
                                fingerArrangement.shape.barre = barre;
                            }
                        }
                    }
                }
                this.result = list;
                return list;
            default:
                FingerComparator byMinFret = new FingerComparator(0);
                FingerComparator byLowestFret = new FingerComparator(1);
                FingerComparator byHighestFret = new FingerComparator(2);
                // ComparatorChain's second argument reverses that comparator, giving ascending
                // minFret, then ascending lowest fret, then descending highest fret for ties.
                // Collections.sort is stable, so fully tied shapes keep their input order.
                ComparatorChain chain = new ComparatorChain();
                chain.addComparator(byMinFret, false);
                chain.addComparator(byLowestFret, false);
                chain.addComparator(byHighestFret, true);
                ArrayList sorted = new ArrayList(this.fingers);
                Collections.sort(sorted, chain);
                this.result = sorted;
                return sorted;
        }
    }
}
