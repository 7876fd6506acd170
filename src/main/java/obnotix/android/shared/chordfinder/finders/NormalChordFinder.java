/*
 * Keeps the given activity and the Instrument parcelable it was started with under the
 * intent_extra_instrument extra.
 */
package obnotix.android.shared.chordfinder.finders;

import android.app.Activity;

import obnotix.albemex.instrumentation.Instrument;

public class NormalChordFinder {
    public final Instrument instrument;
    public final Activity activity;

    public NormalChordFinder(Activity activity) {
        this.instrument = (Instrument) activity.getIntent().getParcelableExtra("intent_extra_instrument");
        this.activity = activity;
    }
}
