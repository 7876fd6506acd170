/*
 * Four-string Instrument named Pipa, built with a given Tuning or by Instrument's two-argument
 * constructor.
 */
package obnotix.albemex.instrumentation.instruments;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class Pipa extends Instrument {
    public Pipa(Tuning tuning) {
        super("Pipa", 4, tuning);
    }
    
    public Pipa() {
        super("Pipa", 4);
    }
}
