/*
 * Four-string Instrument named Bouzouki, built with a given Tuning or by Instrument's two-argument
 * constructor.
 */
package obnotix.albemex.instrumentation.instruments;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class Bouzouki extends Instrument {
    public Bouzouki(Tuning tuning) {
        super("Bouzouki", 4, tuning);
    }
    
    public Bouzouki() {
        super("Bouzouki", 4);
    }
}
