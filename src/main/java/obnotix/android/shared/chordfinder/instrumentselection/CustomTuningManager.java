/*
 * Edits one tuning of a stored instrument, or starts a new one for it. The dbinstrument_id extra
 * is required, and the activity closes without it. dbtuning_id is optional; when present it loads
 * the tuning whose notes, name and default flag fill the form. Only custom tunings stay editable,
 * and delete is offered only for a custom tuning of an instrument with more than one tuning. The
 * note buttons, save and delete all report to TuningButtonListener.
 */
package obnotix.android.shared.chordfinder.instrumentselection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.startup.AppContextHolder;

import java.util.ArrayList;
import java.util.Iterator;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;

import diagram.DiagramUtils;

import editing.TuningButtonListener;

import music.theory.Note;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.database.DBTuning;

public class CustomTuningManager extends MainMenuActivity {
    public TextView nameText;
    public TextView stringCountText;
    public EditText tuningNameEdit;
    public Button tuningNoteButton1;
    public Button tuningNoteButton2;
    public Button tuningNoteButton3;
    public Button tuningNoteButton4;
    public Button tuningNoteButton5;
    public Button tuningNoteButton6;
    public Button tuningNoteButton7;
    public Button tuningNoteButton8;
    public ArrayList<Button> tuningNoteButtons;
    public Button saveButton;
    public Button deleteButton;
    public CheckBox defaultTuningCheckbox;
    public DBInstrument instrument;
    /**
     * Null when creating a new tuning; the note buttons, name field and checkbox are then left as
     * inflated.
     */
    public DBTuning tuning;
    /**
     * Taken from the left-handed setting and passed to getNotes for the note labels.
     */
    public boolean useFlats;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_tuning_manager);
        setActivityTitle("Tuning");
        useFlats = AppSettings.isLeftHanded();

        nameText = findViewById(R.id.custom_instrument_name_text);
        stringCountText = findViewById(R.id.custom_instrument_string_count_text);
        tuningNameEdit = findViewById(R.id.custom_instrument_tuning_name_edittext);
        saveButton = findViewById(R.id.SaveButton);
        deleteButton = findViewById(R.id.DeleteButton);
        TextView stringCountLabel = findViewById(R.id.custom_instrument_string_count_label);
        TextView defaultTuningLabel = findViewById(R.id.custom_instrument_default_tuning_label);
        TextView tuningNameLabel = findViewById(R.id.custom_instrument_tuning_name_label);
        TextView notesLabel = findViewById(R.id.custom_instrument_notes_label);
        defaultTuningCheckbox = findViewById(R.id.custom_tuning_default_tuning_checkmark);

        long tuningId = getIntent().getLongExtra("dbtuning_id", -1L);
        long instrumentId = getIntent().getLongExtra("dbinstrument_id", -1L);

        // A missing instrument id finishes at once; the return keeps the rest of onCreate from
        // using a null instrument.
        if (instrumentId == -1L) {
            finish();
            return;
        }
        instrument = DBInstrument.getInstrumentByID(instrumentId);
        if (tuningId != -1L)
            tuning = DBTuning.getTuningById(tuningId);
        nameText.setText(" " + instrument.name);
        stringCountText.setText("" + instrument.stringCount);

        tuningNoteButton1 = findViewById(R.id.custom_instrument_tuning_note_1);
        tuningNoteButton2 = findViewById(R.id.custom_instrument_tuning_note_2);
        tuningNoteButton3 = findViewById(R.id.custom_instrument_tuning_note_3);
        tuningNoteButton4 = findViewById(R.id.custom_instrument_tuning_note_4);
        tuningNoteButton5 = findViewById(R.id.custom_instrument_tuning_note_5);
        tuningNoteButton6 = findViewById(R.id.custom_instrument_tuning_note_6);
        tuningNoteButton7 = findViewById(R.id.custom_instrument_tuning_note_7);
        tuningNoteButton8 = findViewById(R.id.custom_instrument_tuning_note_8);
        tuningNoteButtons = new ArrayList();
        tuningNoteButtons.add(tuningNoteButton1);
        tuningNoteButtons.add(tuningNoteButton2);
        tuningNoteButtons.add(tuningNoteButton3);
        tuningNoteButtons.add(tuningNoteButton4);
        tuningNoteButtons.add(tuningNoteButton5);
        tuningNoteButtons.add(tuningNoteButton6);
        tuningNoteButtons.add(tuningNoteButton7);
        tuningNoteButtons.add(tuningNoteButton8);

        Iterator<?> iterator = tuningNoteButtons.iterator();
        while (iterator.hasNext()) {
            Button button = (Button) iterator.next();
            button.setOnClickListener(new TuningButtonListener(this, 0));
        }

        ArrayList stringCountChoices = new ArrayList<>();
        for (int i = 3; i < 9; i++)
            stringCountChoices.add(Integer.valueOf(i));
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringCountChoices);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Only the first stringCount buttons are shown: a 6-string instrument shows buttons 0-5
        // and hides 6 and 7 with GONE.
        int stringCount = instrument.stringCount;

        for (int i = 0; i < tuningNoteButtons.size(); i++) {
            Button button = (Button) tuningNoteButtons.get(i);
            button.setVisibility(i < stringCount ? View.VISIBLE : View.GONE);
        }
        if (tuning != null) {
            // Notes come in button order and are formatted like chord text. Each button is enabled
            // only when the tuning is custom, so built-in tunings are read-only here.
            ArrayList notes = tuning.convertToTuning().getNotes(useFlats);
            for (int i = 0; i < notes.size(); i++) {
                ((Button) tuningNoteButtons.get(i)).setText(DiagramUtils.formatChordText(CustomTuningManager.this, ((Note) notes.get(i)).toString()));
                ((Button) tuningNoteButtons.get(i)).setEnabled(tuning.isCustom);
            }
        }
        saveButton.setOnClickListener(new TuningButtonListener(this, 1));

        // Needs all three conditions: an existing tuning, a custom one, and more than one tuning
        // stored for the instrument. An instrument with a single tuning therefore cannot lose it
        // here.
        deleteButton.setEnabled(tuning != null && tuning.isCustom && DBTuning.getTuningsForInstrument(instrument).size() > 1);
        deleteButton.setOnClickListener(new TuningButtonListener(this, 2));

        if (tuning != null) {
            tuningNameEdit.setText(tuning.name);
            defaultTuningCheckbox.setChecked(tuning.isDefault);
            tuningNameEdit.setEnabled(tuning.isCustom);
            // Turning off focus as well as editing keeps a built-in tuning's name field from
            // taking the cursor.
            tuningNameEdit.setFocusable(tuning.isCustom);
        }
    }

    @Override
    public final void onStart() {
        // Reads the shared application context before starting.
        Context context = AppContextHolder.appContext;
        super.onStart();
    }
}
