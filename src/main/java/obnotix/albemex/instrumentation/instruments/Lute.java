/*
 * Six-string Instrument named Lute, built with a given Tuning or by Instrument's two-argument
 * constructor.
 */
package obnotix.albemex.instrumentation.instruments;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class Lute extends Instrument {
    public Lute(Tuning tuning) {
        super("Lute", 6, tuning);
    }
    
    public Lute() {
        super("Lute", 6);
    }
}
