/*
 * Four-string Instrument named 4-string Bass, built with a given Tuning or by Instrument's
 * two-argument constructor.
 */
package obnotix.albemex.instrumentation.instruments;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class FourStringBass extends Instrument {
    public FourStringBass(Tuning tuning) {
        super("4-string Bass", 4, tuning);
    }
    
    public FourStringBass() {
        super("4-string Bass", 4);
    }
}
