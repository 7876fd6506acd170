/*
 * Four-string Instrument named 4-string Banjo, built with a given Tuning or by Instrument's
 * two-argument constructor.
 */
package obnotix.albemex.instrumentation.instruments;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class FourStringBanjo extends Instrument {
    public FourStringBanjo(Tuning tuning) {
        super("4-string Banjo", 4, tuning);
    }
    
    public FourStringBanjo() {
        super("4-string Banjo", 4);
    }
}
