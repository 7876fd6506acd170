package listener;

import android.view.View;
import android.widget.AdapterView;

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
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
