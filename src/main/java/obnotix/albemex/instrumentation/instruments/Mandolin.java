/*
 * Four-string Instrument named Mandolin, built with a given Tuning or by Instrument's two-argument
 * constructor.
 */
package obnotix.albemex.instrumentation.instruments;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class Mandolin extends Instrument {
    public Mandolin(Tuning tuning) {
        super("Mandolin", 4, tuning);
    }
    
    public Mandolin() {
        super("Mandolin", 4);
    }
}
