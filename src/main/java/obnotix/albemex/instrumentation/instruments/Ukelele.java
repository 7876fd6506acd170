/*
 * Four-string Instrument named Ukulele, built with a given Tuning or by Instrument's two-argument
 * constructor.
 */
package obnotix.albemex.instrumentation.instruments;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class Ukelele extends Instrument {
    public Ukelele(Tuning tuning) {
        super("Ukulele", 4, tuning);
    }
    
    public Ukelele() {
        super("Ukulele", 4);
    }
}
