package listener;

import android.view.View;
import android.widget.AdapterView;

import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Advanced;

/**
 * One item-selected listener for many spinners; the code given with the host picks what a
 * selection does and what the host is.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Object host;
    public final int code;

    public SpinnerSelectionListener(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (code) {
            case 2:
                // the chord type of the advanced selector
                ((ChordSelector_Advanced) host).updateDisplay();
                return;
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
