/*
 * Dispatches the instrument screen's button clicks by code, using the selector's current
 * instrument, tuning and capo, which the spinner listeners keep up to date. Code 0 saves the
 * chosen instrument with its tuning and capo and closes the screen. The other codes start the
 * instrument manager or the tuning manager for a result and pass database ids as extras.
 */
package obnotix.android.shared.chordfinder.instrumentselection;

import android.content.Intent;
import android.view.View;

import app.albemex.AppSettings;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.android.shared.chordfinder.instrumentselection.CustomInstrumentManager;
import obnotix.android.shared.chordfinder.instrumentselection.CustomTuningManager;
import obnotix.android.shared.chordfinder.instrumentselection.DBInstrumentSelector;

/**
 * The instrument screen's buttons: 0 Use, 1 edit instrument, 2 new instrument, 3 edit tuning,
 * 4 new tuning. The request codes are the ones DBInstrumentSelector.onActivityResult handles.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final DBInstrumentSelector selector;
    public final int code;

    public ButtonClickListener(DBInstrumentSelector selector, int code) {
        this.selector = selector;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        DBInstrumentSelector screen = selector;
        switch (code) {
            case 0: {
                // Builds the instrument from the database row and the tuning chosen in the
                // spinner.
                Instrument instrument = screen.instrument.convertToInstrument(screen.tuning);
                instrument.capo = screen.capo;
                // A capo of 0 means no capo, so the capo flag is off only in that case.
                instrument.capoEnabled = screen.capo != 0;
                // saveInstrument does not store the capo; getInstrument reads it from "capo_height".
                AppSettings.capoHeight = screen.capo;
                // commit writes synchronously, so the value is stored before the screen finishes.
                AppSettings.getAppPreferences().edit().putInt("capo_height", screen.capo).commit();
                AppSettings.saveInstrument(instrument);
                screen.finish();
                return;
            }
            case 1: {
                Intent intent = new Intent(screen, CustomInstrumentManager.class);
                // Editing passes the current instrument's id so the manager opens that row;
                // request 0 marks an instrument edit for the result handler.
                intent.putExtra("dbinstrument_id", screen.instrument.getId().longValue());
                screen.startActivityForResult(intent, 0);
                return;
            }
            case 2:
                // A new instrument needs no id; request 1 tells the result handler that this was a
                // creation.
                screen.startActivityForResult(new Intent(screen, CustomInstrumentManager.class), 1);
                return;
            case 3: {
                Intent intent = new Intent(screen, CustomTuningManager.class);
                intent.putExtra("dbinstrument_id", screen.instrument.getId().longValue());
                intent.putExtra("dbtuning_id", screen.tuning.getId().longValue());
                // Both ids are passed so that the tuning manager edits that tuning of that
                // instrument.
                screen.startActivityForResult(intent, 3);
                return;
            }
            default: {
                // 4
                Intent intent = new Intent(screen, CustomTuningManager.class);
                intent.putExtra("dbinstrument_id", screen.instrument.getId().longValue());
                screen.startActivityForResult(intent, 2);
                return;
            }
        }
    }
}
