/*
 * Keeps DBInstrumentSelector's tuning or capo in step with its spinners. On each selection it
 * stores the element of data at the selected position, which the Use button of ButtonClickListener
 * later reads.
 */
package obnotix.android.shared.chordfinder.instrumentselection;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import obnotix.android.shared.chordfinder.database.DBTuning;
import obnotix.android.shared.chordfinder.instrumentselection.DBInstrumentSelector;

/**
 * The instrument screen's spinners; data is what the spinner shows: 0 the tunings (a list of
 * DBTuning), 1 the capo values (an int array).
 */
public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DBInstrumentSelector selector;
    public final Object data;
    public final int code;

    public ItemSelectionListener(DBInstrumentSelector selector, Object data, int code) {
        this.selector = selector;
        this.data = data;
        this.code = code;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any code other than 0 is treated as the capo spinner. data must hold as many entries as
        // the spinner shows, e.g. position 2 in {0,1,2,3} sets the capo to 2.
        if (code == 0) {
            selector.tuning = ((List<DBTuning>) data).get(position);
        } else {
            selector.capo = ((int[]) data)[position];
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
