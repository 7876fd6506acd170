/*
 * Static holder for a shared list of instrument objects and a global flag.
 */
package instrument.tuning;

import java.util.ArrayList;
import java.util.Arrays;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.instruments.Bouzouki;
import obnotix.albemex.instrumentation.instruments.FiveStringBanjo;
import obnotix.albemex.instrumentation.instruments.FourStringBanjo;
import obnotix.albemex.instrumentation.instruments.FourStringBass;
import obnotix.albemex.instrumentation.instruments.Guitar;
import obnotix.albemex.instrumentation.instruments.Lute;
import obnotix.albemex.instrumentation.instruments.Mandolin;
import obnotix.albemex.instrumentation.instruments.Pipa;
import obnotix.albemex.instrumentation.instruments.Ukelele;

public abstract class InstrumentRegistry
{
	/**
	 * Copying the fixed-size Arrays.asList view into an ArrayList lets callers add or remove
	 * entries. Each instrument is created once when the class loads and is kept in the listed
	 * order.
	 */
	public static final ArrayList instruments = new ArrayList(
		Arrays.asList(
			new Instrument[] {
				new Guitar(),
				new FourStringBanjo(),
				new FiveStringBanjo(),
				new Lute(),
				new Mandolin(),
				new Ukelele(),
				new Bouzouki(),
				new Pipa(),
				new FourStringBass()
			}
		)
	);

	/**
	 * Starts false, and any code can set it since it is public, static and not final.
	 */
	public static boolean enabled = false;
}
