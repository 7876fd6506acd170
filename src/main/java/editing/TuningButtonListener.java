/*
 * Handles clicks on the custom tuning screen, with the code fixed at construction choosing the
 * action. Code 0 hands the clicked note button to InstrumentButtonListener.pickNote. Code 1 saves
 * the screen's tuning, creating a custom one when the screen has none, then clears the default
 * mark on the instrument's other tunings and returns the tuning's id. Any other code deletes the
 * screen's tuning and returns a result with no data.
 */
package editing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import obnotix.android.shared.chordfinder.database.DBTuning;
import obnotix.android.shared.chordfinder.instrumentselection.CustomTuningManager;

/**
 * The custom tuning screen's buttons: 0 a string's note, 1 save, 2 delete.
 */
public final class TuningButtonListener implements View.OnClickListener {
    public final CustomTuningManager manager;
    public final int code;

    public TuningButtonListener(CustomTuningManager manager, int code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        CustomTuningManager screen = manager;
        switch (code) {
            case 0:
                InstrumentButtonListener.pickNote(screen, (Button) view);
                return;
            case 1: {
                DBTuning tuning = screen.tuning;
                // With no tuning on the screen, a new custom one for the screen's instrument is
                // built, so the save below creates it.
                if (tuning == null) {
                    tuning = new DBTuning();
                    tuning.instrument = screen.instrument;
                    tuning.isCustom = true;
                }
                // A built-in tuning keeps its name and notes; only its default mark can change.
                if (tuning.isCustom) {
                    tuning.name = screen.tuningNameEdit.getText().toString();
                    tuning.notes = InstrumentButtonListener.buttonNotes(screen.tuningNoteButtons, screen.instrument.stringCount, screen.useFlats);
                }
                tuning.isDefault = screen.defaultTuningCheckbox.isChecked();
                // Saving before the loop gives a new tuning its id, which the loop compares and
                // the result carries via longValue.
                tuning.save();
                // An instrument has one default tuning.
                if (tuning.isDefault) {
                    for (DBTuning other : DBTuning.getTuningsForInstrument(screen.instrument)) {
                        // Matching by id leaves the tuning just saved marked as default.
                        if (other.isDefault && !other.getId().equals(tuning.getId())) {
                            other.isDefault = false;
                            other.save();
                        }
                    }
                }
                // The instrument screen reads the saved tuning's id under "dbtuning_id".
                screen.setResult(Activity.RESULT_OK, new Intent().putExtra("dbtuning_id", tuning.getId().longValue()));
                screen.finish();
                return;
            }
            // Any code other than 0 or 1 ends here, so screen.tuning must be non-null.
            default:
                // 2: no data in the result tells the instrument screen that it was deleted
                screen.tuning.delete();
                screen.setResult(Activity.RESULT_OK);
                screen.finish();
                return;
        }
    }
}
