/*
 * Six-string Instrument named Guitar, built with a given Tuning or by Instrument's two-argument
 * constructor.
 */
package obnotix.albemex.instrumentation.instruments;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class Guitar extends Instrument {
    public Guitar(Tuning tuning) {
        super("Guitar", 6, tuning);
    }
    
    public Guitar() {
        super("Guitar", 6);
    }
}
