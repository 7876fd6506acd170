package editing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.albemex.AppSettings;
import app.albemex.util.MapsKt;

import music.theory.Note;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.database.DBTuning;
import obnotix.android.shared.chordfinder.instrumentselection.CustomInstrumentManager;

/**
 * The custom instrument screen's buttons: 0 a string's note, 1 save, 2 delete.
 */
public final class InstrumentButtonListener implements View.OnClickListener {
    /**
     * Sharps only, in pitch order from C; pickNote takes octaves from positions in this array.
     */
    public static final String[] NAMES = {"C", "C♯", "D", "D♯", "E", "F", "F♯", "G", "G♯", "A", "A♯", "B"};
    public final CustomInstrumentManager manager;
    public final int code;

    public InstrumentButtonListener(CustomInstrumentManager manager, int code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        CustomInstrumentManager screen = manager;
        switch (code) {
            case 0:
                pickNote(screen, (Button) view);
                return;
            case 1: {
                DBInstrument instrument = screen.instrument;
                // No instrument means a new one; its string count is taken from the spinner at
                // this first save.
                if (instrument == null) {
                    instrument = new DBInstrument();
                    instrument.editable = true;
                    instrument.stringCount = ((Integer) screen.stringCountSpinner.getSelectedItem()).intValue();
                }
                // Read before the rename, so the instrument in use can still be matched by its old
                // name.
                String oldName = instrument.name;
                instrument.name = screen.nameEdit.getText().toString();
                instrument.save();
                // The instrument in use is saved again under its new name, with its tuning and capo.
                Instrument current = AppSettings.getInstrument();
                // A new instrument's old name is null, which never matches.
                if (current.name.equals(oldName)) {
                    Instrument renamed = MapsKt.createInstrument(instrument.name, current.tuning);
                    renamed.capo = current.capo;
                    renamed.capoEnabled = current.capoEnabled;
                    AppSettings.saveInstrument(renamed);
                }
                // Only a new instrument gets its tuning here; an existing one keeps its tunings.
                if (screen.instrument == null) {
                    DBTuning tuning = new DBTuning();
                    tuning.instrument = instrument;
                    tuning.name = screen.tuningNameEdit.getText().toString();
                    // Reads only the first stringCount buttons, whatever number is shown.
                    tuning.notes = buttonNotes(screen.tuningNoteButtons, instrument.stringCount, screen.useFlats);
                    tuning.isCustom = true;
                    tuning.isDefault = true;
                    tuning.save();
                }
                // The caller finds the saved instrument by this id.
                screen.setResult(Activity.RESULT_OK, new Intent().putExtra("dbinstrument_id", instrument.getId().longValue()));
                screen.finish();
                return;
            }
            default: {
                // 2: no data in the result tells the instrument screen that it was deleted
                for (DBTuning tuning : screen.instrument.getTunings()) {
                    tuning.delete();
                }
                screen.instrument.delete();
                screen.setResult(Activity.RESULT_OK);
                screen.finish();
                return;
            }
        }
    }

    /**
     * Lets the user choose a note from C1 to B6 for the button's string.
     */
    public static void pickNote(Activity activity, Button button) {
        // Six octaves of twelve names: 72 items.
        String[] notes = new String[NAMES.length * 6];
        for (int i = 0; i < notes.length; i++) {
            // Item i is NAMES[i % 12] in octave 1 + i / 12: item 13 is "C♯2".
            notes[i] = NAMES[i % 12] + (1 + i / 12);
        }
        // The chosen text is kept on the button; buttonNotes parses it back with Note.parse.
        new AlertDialog.Builder(activity).setItems(notes, (dialog, which) -> button.setText(notes[which])).show();
    }

    /**
     * The first count buttons' notes, dash-joined in string order; the buttons show them reversed
     * when useFlats is set (Tuning.getNotes).
     */
    public static String buttonNotes(List<Button> buttons, int count, boolean useFlats) {
        ArrayList<Note> notes = new ArrayList<>();
        // count must not exceed the number of buttons.
        for (int i = 0; i < count; i++) {
            notes.add(Note.parse(buttons.get(i).getText().toString()));
        }
        if (useFlats) {
            Collections.reverse(notes);
        }
        return MapsKt.joinWithSeparator(notes, "-");
    }
}
