package diagram;

import java.util.ArrayList;

import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.base.FingerPosition;

/**
 * A fingering as a diagram draws it: positions counted from the diagram's first fret, and the fret
 * that first row stands for (0 when the diagram starts at the nut).
 */
public final class DiagramFingering extends ChordFingering {
    /**
     * 0 when the diagram starts at the nut; the positions count from this fret, not from the nut.
     */
    public final int baseFret;

    public DiagramFingering(ArrayList<FingerPosition> positions, int baseFret) {
        super(positions);
        this.baseFret = baseFret;
    }
}
