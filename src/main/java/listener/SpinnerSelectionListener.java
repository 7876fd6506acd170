package listener;

import android.view.View;
import android.widget.AdapterView;

import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Advanced;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.instrumentselection.CustomInstrumentManager;
import obnotix.android.shared.chordfinder.instrumentselection.DBInstrumentSelector;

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
        // Codes other than 2 to 4 do nothing.
        switch (code) {
            case 2:
                // the chord type of the advanced selector
                ((ChordSelector_Advanced) host).updateDisplay();
                return;
            case 3:
                // the string count of a new custom instrument: show that many note buttons
                ((CustomInstrumentManager) host).updateTuningNoteButtons();
                return;
            case 4: {
                DBInstrumentSelector selector = (DBInstrumentSelector) host;
                // The adapter must hold DBInstrument items.
                DBInstrument selected = (DBInstrument) parent.getItemAtPosition(position);
                // The spinner also reports the selection it was filled with; the chosen tuning
                // stays unless another instrument is picked.
                if (!selected.equals(selector.instrument)) {
                    selector.instrument = selected;
                    // A newly picked instrument starts at its default tuning before the tuning
                    // list is filled again.
                    selector.tuning = selected.getDefaultTuning();
                    selector.populateTunings();
                }
                // Runs on every selection, the first included, so the edit button is on only for
                // an editable instrument.
                selector.instrumentEditButton.setEnabled(selector.instrument.editable);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
