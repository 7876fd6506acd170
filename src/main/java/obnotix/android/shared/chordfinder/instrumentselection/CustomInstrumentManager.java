/*
 * Edits a custom instrument: its name, string count and the notes of its tuning. Without a
 * dbinstrument_id extra the form starts empty for a new instrument. With one, the stored
 * DBInstrument is loaded and the string count, tuning name and note buttons are locked, while the
 * name stays editable and delete is enabled. updateTuningNoteButtons shows one note button per
 * selected string and, for a loaded instrument, labels them from its default tuning. Clicks go to
 * InstrumentButtonListener and spinner changes go to SpinnerSelectionListener.
 */
package obnotix.android.shared.chordfinder.instrumentselection;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.startup.AppContextHolder;

import listener.SpinnerSelectionListener;

import music.theory.Note;

import java.util.ArrayList;
import java.util.Iterator;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;

import editing.InstrumentButtonListener;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.albemex.instrumentation.Tuning;

public class CustomInstrumentManager extends MainMenuActivity {
    public static final int DEFAULT_STRING_COUNT_INDEX = 0;
    public EditText nameEdit;
    public Spinner stringCountSpinner;
    public Button tuningNoteButton1;
    public Button tuningNoteButton2;
    public Button tuningNoteButton3;
    public Button tuningNoteButton4;
    public Button tuningNoteButton5;
    public Button tuningNoteButton6;
    public Button tuningNoteButton7;
    public Button tuningNoteButton8;
    /**
     * The eight note buttons in string order; eight matches the largest spinner choice.
     */
    public ArrayList<Button> tuningNoteButtons;
    public Button saveButton;
    public Button deleteButton;
    public EditText tuningNameEdit;
    public TextView stringCountLabel;
    public TextView defaultTuningLabel;
    public TextView tuningNameLabel;
    public TextView notesLabel;
    public CheckBox defaultTuningCheckbox;
    /**
     * Null while creating a new instrument; most enabled states below depend on this.
     */
    public DBInstrument instrument;
    /**
     * Read from the left-handed setting and passed to getNotes when labelling the buttons.
     */
    public boolean useFlats;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_instrument_manager);
        setActivityTitle("Instrument");
        useFlats = AppSettings.isLeftHanded();

        nameEdit = findViewById(R.id.custom_instrument_name_edittext);
        stringCountSpinner = findViewById(R.id.custom_instrument_string_count_spinner);
        tuningNameEdit = findViewById(R.id.custom_instrument_tuning_name_edittext);
        saveButton = findViewById(R.id.SaveButton);
        deleteButton = findViewById(R.id.DeleteButton);
        stringCountLabel = findViewById(R.id.custom_instrument_string_count_label);
        defaultTuningLabel = findViewById(R.id.custom_instrument_default_tuning_label);
        tuningNameLabel = findViewById(R.id.custom_instrument_tuning_name_label);
        notesLabel = findViewById(R.id.custom_instrument_notes_label);
        defaultTuningCheckbox = findViewById(R.id.custom_tuning_default_tuning_checkmark);
        // Shown checked and never enabled on this screen, for new and loaded instruments alike.
        defaultTuningCheckbox.setEnabled(false);
        defaultTuningCheckbox.setChecked(true);

        // -1 means no extra: instrument stays null and the screen works in create mode.
        long id = getIntent().getLongExtra("dbinstrument_id", -1L);
        if (id != -1L) {
            instrument = DBInstrument.getInstrumentByID(id);
        }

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
            // All eight buttons get a listener, hidden ones included; visibility alone decides
            // which can be pressed.
            button.setOnClickListener(new InstrumentButtonListener(this, 0));
        }

        ArrayList stringCountChoices = new ArrayList<>();
        // Choices run from 3 to 8 inclusive, so adapter position p means p + 3 strings.
        for (int i = 3; i < 9; i++) {
            stringCountChoices.add(Integer.valueOf(i));
        }

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringCountChoices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The string count can only be picked while creating; a stored instrument keeps its own.
        stringCountSpinner.setEnabled(instrument == null);
        stringCountSpinner.setAdapter(adapter);
        stringCountSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 3));
        if (instrument != null) {
            nameEdit.setText(instrument.name);
            // Maps the stored count to an adapter position by subtracting the first choice: 6
            // strings give 6 - 3 = 3.
            stringCountSpinner.setSelection(instrument.stringCount - ((Integer) adapter.getItem(0)).intValue());
        }

        // Must follow setAdapter and setSelection, since it reads the spinner's selected item.
        updateTuningNoteButtons();
        saveButton.setOnClickListener(new InstrumentButtonListener(this, 1));
        deleteButton.setEnabled(instrument != null);
        deleteButton.setOnClickListener(new InstrumentButtonListener(this, 2));

        if (instrument != null) {
            // For a stored instrument the tuning name is shown read-only and the four labels are
            // recoloured with one fixed colour value.
            tuningNameEdit.setText(instrument.getDefaultTuning().name);
            tuningNameEdit.setEnabled(false);
            notesLabel.setTextColor(-7829368);
            tuningNameLabel.setTextColor(-7829368);
            defaultTuningLabel.setTextColor(-7829368);
            stringCountLabel.setTextColor(-7829368);
        }
    }

    @Override
    public final void onStart() {
        // Reads the shared application context before starting.
        Context context = AppContextHolder.appContext;
        super.onStart();
    }

    public final void updateTuningNoteButtons() {
        // The selected item is an Integer from the 3..8 choices, so this relies on the adapter
        // being set first, as onCreate does.
        int stringCount = ((Integer) stringCountSpinner.getSelectedItem()).intValue();

        for (int i = 0; i < tuningNoteButtons.size(); i++) {
            Button button = (Button) tuningNoteButtons.get(i);
            // 0 and 8 are View.VISIBLE and View.GONE: with 4 strings, buttons 0-3 show and 4-7
            // take no space.
            button.setVisibility(i < stringCount ? 0 : 8);
            button.setEnabled(instrument == null);
        }

        // Labels follow the stored default tuning's notes in button order; for a new instrument
        // the buttons keep their current text.
        if (instrument != null) {
            Tuning tuning = instrument.getDefaultTuning().convertToTuning();
            ArrayList notes = tuning.getNotes(useFlats);
            for (int i = 0; i < notes.size(); i++) {
                ((Button) tuningNoteButtons.get(i)).setText(((Note) notes.get(i)).toString());
            }
        }
    }

}
