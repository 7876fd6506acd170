package fingering;

import java.util.ArrayList;

import music.theory.PitchClass;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.base.FingerPosition;

/**
 * A fingering being built string by string, with its lowest and highest fretted position (open
 * and muted strings do not count; null while there is none) and the pitch classes it plays.
 */
public final class FingerArrangement {
    public ChordFingering shape = new ChordFingering();
    public Integer minFret;
    public Integer maxFret;
    public ArrayList<PitchClass> pitchClasses = new ArrayList<>();

    public final void addFinger(FingerPosition position, PitchClass pitchClass) {
        // Both bounds are worked out before the position is added, from the current values.
        this.minFret = lowFretWith(position);
        this.maxFret = highFretWith(position);
        this.shape.positions.add(position);
        // Keeps first-seen order with no duplicates; a null pitch class, as for a muted string,
        // adds nothing.
        if (pitchClass != null && !this.pitchClasses.contains(pitchClass)) {
            this.pitchClasses.add(pitchClass);
        }
    }

    /**
     * The lowest fretted position once the given one is added.
     */
    public final Integer lowFretWith(FingerPosition position) {
        Integer fret = position.fret;
        // Open (0) and muted (null) strings leave the bound as it is.
        if (fret == null || fret.intValue() == 0) {
            return this.minFret;
        }
        return this.minFret == null || fret.intValue() < this.minFret.intValue() ? fret : this.minFret;
    }

    /**
     * The highest fretted position once the given one is added.
     */
    public final Integer highFretWith(FingerPosition position) {
        Integer fret = position.fret;
        if (fret == null || fret.intValue() == 0) {
            return this.maxFret;
        }
        return this.maxFret == null || fret.intValue() > this.maxFret.intValue() ? fret : this.maxFret;
    }

    @Override
    public final FingerArrangement clone() {
        FingerArrangement copy = new FingerArrangement();
        // The positions list is copied, so adding to the clone leaves this shape unchanged; the
        // position objects themselves are shared.
        copy.shape = new ChordFingering(new ArrayList<>(this.shape.positions), this.shape.barre);
        copy.minFret = this.minFret;
        copy.maxFret = this.maxFret;
        // A new list, so the copies' pitch classes grow apart.
        copy.pitchClasses = new ArrayList<>(this.pitchClasses);
        return copy;
    }
}
