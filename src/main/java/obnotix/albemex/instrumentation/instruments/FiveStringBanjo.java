package obnotix.albemex.instrumentation.instruments;

import fretboard.StringPosition;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class FiveStringBanjo extends Instrument {
    public FiveStringBanjo(Tuning tuning) {
        super("5-string Banjo", 5, tuning);
        // The short drone string sits first in the list but is numbered 5, so it is renumbered and
        // pitched five semitones below what the tuning gives it.
        StringPosition firstString = (StringPosition) strings.get(0);
        firstString.stringIndex = 5;
        firstString.note = firstString.note.transpose(-5);
    }

    /**
     * Repeats the constructor's adjustment, since super.setTuning is assumed to rebuild the
     * strings and would undo it.
     */
    @Override
    public final void setTuning(Tuning tuning) {
        super.setTuning(tuning);
        StringPosition firstString = (StringPosition) strings.get(0);
        firstString.stringIndex = 5;
        firstString.note = firstString.note.transpose(-5);
    }

    /**
     * The no-tuning constructor does not apply the drone-string adjustment.
     */
    public FiveStringBanjo() {
        super("5-string Banjo", 5);
    }
}
