package obnotix.albemex.instrumentation.instruments;

import fretboard.StringPosition;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class FiveStringBanjo extends Instrument {
    public FiveStringBanjo(Tuning tuning) {
        // The Instrument constructor calls setTuning, which adjusts the drone string.
        super("5-string Banjo", 5, tuning);
    }

    /**
     * super.setTuning rebuilds the strings, so the adjustment is made again each time.
     */
    @Override
    public final void setTuning(Tuning tuning) {
        super.setTuning(tuning);
        // The short drone string sits first in the list and starts at fret 5, so it is pitched
        // five semitones below what the tuning gives it.
        StringPosition firstString = (StringPosition) strings.get(0);
        firstString.fret = 5;
        firstString.note = firstString.note.respell(-5);
    }

    /**
     * The no-tuning constructor does not apply the drone-string adjustment.
     */
    public FiveStringBanjo() {
        super("5-string Banjo", 5);
    }
}
