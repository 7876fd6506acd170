/*
 * Lets the user pick an instrument from the database, one of its tunings and a capo offset,
 * starting from the instrument saved in AppSettings. onCreate resolves the saved instrument and
 * tuning to database entries, falling back to the Guitar entry and its default tuning. It then
 * wires the five buttons and fills the three spinners. populateInstruments and populateTunings
 * read the instrument and tuning fields, so those must be set before either runs. onActivityResult
 * updates the fields when an edit or create screen returns, then calls both again to rebuild the
 * lists.
 */
package obnotix.android.shared.chordfinder.instrumentselection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;


import h3.CoroutineUtilsKt;

import listener.SpinnerSelectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.albemex.AppSettings;
import app.albemex.MainMenuActivity;
import app.startup.AppContextHolder;

import diagram.DiagramUtils;


import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.database.DBTuning;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.instruments.Guitar;

public class DBInstrumentSelector extends MainMenuActivity {
    /**
     * Selected database instrument; populateTunings reads it to choose which tunings to list.
     */
    public DBInstrument instrument;
    /**
     * Selected tuning; populateTunings compares its id with each list entry, so it must be
     * non-null before the tuning list is built.
     */
    public DBTuning tuning;
    public Spinner instrumentSpinner;
    public Spinner tuningSpinner;
    public Button instrumentEditButton;
    /**
     * Capo offset taken from the saved instrument; the capo spinner offers -5 through 11.
     */
    public int capo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_manager);
        setActivityTitle("Instrument");
        setNavigationIconRes(R.drawable.arrow_back);

        final obnotix.albemex.instrumentation.Instrument currentInstrument = AppSettings.getInstrument();

        // The saved instrument is matched to a database entry by name, and the tuning lookup below
        // needs that entry, so these two lookups must run in this order.
        instrument = DBInstrument.getInstrumentByName(currentInstrument.name);
        capo = currentInstrument.capo;
        tuning = DBTuning.getDBTuning(currentInstrument.tuning, instrument);

        CoroutineUtilsKt.logDebug("currentInstrument:'" + currentInstrument.name + "'");
        CoroutineUtilsKt.logDebug("currentTuning:'" + currentInstrument.tuning.name + "'");

        // Missing entries are logged as exceptions but not thrown, so the screen still opens and
        // the fallback below takes over.
        if (instrument == null){
            CoroutineUtilsKt.logException(new RuntimeException("currentInstrument == nil"));
        }
        if (tuning == null){
            CoroutineUtilsKt.logException(new RuntimeException("currentTuning == nil"));
        }

        // A missing instrument forces the Guitar entry together with its default tuning, since a
        // tuning of another instrument would not belong to it; a missing tuning alone keeps the
        // instrument and takes its default.
        if(instrument == null){
            new Guitar();
            instrument = DBInstrument.getInstrumentByName("Guitar");
            tuning = this.instrument.getDefaultTuning();
        }else if(tuning == null){
            tuning = this.instrument.getDefaultTuning();
        }

        instrumentSpinner = (Spinner) findViewById(R.id.Instrument_Selector);
        tuningSpinner = (Spinner) findViewById(R.id.Tuning_Selector);
        Spinner capoSpinner = (Spinner) findViewById(R.id.Capo_Spinner);


        Button okButton = (Button) findViewById(R.id.Use_Button);
        // Every button shares the ButtonClickListener class, and the integer passed here (0 to 4,
        // different for each button) is what distinguishes them.
        okButton.setOnClickListener(new ButtonClickListener(this, 0));

        instrumentEditButton = (Button) findViewById(R.id.instrument_edit_button);
        instrumentEditButton.setOnClickListener(new ButtonClickListener(this, 1));

        Button newInstrumentButton = (Button) findViewById(R.id.instrument_new_button);
        newInstrumentButton.setOnClickListener(new ButtonClickListener(this, 2));

        Button editTuningButton = (Button) findViewById(R.id.tuning_edit_button);
        editTuningButton.setOnClickListener(new ButtonClickListener(this, 3));

        Button newTuningButton = (Button) findViewById(R.id.tuning_new_button);
        newTuningButton.setOnClickListener(new ButtonClickListener(this, 4));

        // Both lists are filled only after the fields above are settled, because populateTunings
        // reads tuning.getId().
        populateInstruments();
        populateTunings();
        // Offsets are listed in spinner order, so a spinner position equals the array index and
        // ItemSelectionListener can map a position straight back to an offset.
        final int allCapos[] = new int[]{ -5,-4,-3,-2,-1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        List<String> capoStrings = new ArrayList<String>();
        for (int i = 0; i < allCapos.length; i++) {
            int capoOffset = allCapos[i];
            // Zero is shown as "-" for no capo: capo 0 appears as "-" at index 5, and capo 2 as
            // "2" at index 7.
            if(capoOffset == 0) {
                capoStrings.add("-");
            } else {
                capoStrings.add(capoOffset + "");
            }
        }

        capoSpinner = (Spinner) findViewById(R.id.Capo_Spinner);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, capoStrings);

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        capoSpinner.setAdapter(arrayAdapter);

        int capoIndex = -1;

        // Finds the spinner index of the saved capo; for capo 3 the loop stops at index 8. A value
        // outside the array leaves capoIndex at -1.
        for (int i = 0; i < allCapos.length; i++) {
            if(this.capo == allCapos[i]){
                capoIndex = i;
                break;
            }
        }

        capoSpinner.setSelection(capoIndex);
        capoSpinner.setOnItemSelectedListener(new ItemSelectionListener(this, allCapos, 1));

    }

    /**
     * Rebuilds the instrument spinner from the database, sorted by DBInstrument's natural order,
     * and selects the current instrument. indexOf relies on DBInstrument equality and gives -1
     * when the entry is absent. Runs from onCreate and again after each edit, so new, renamed or
     * removed instruments show up.
     */
    public final void populateInstruments() {
        List<DBInstrument> instruments;

        instruments = DBInstrument.getDBInstruments();
        Collections.sort(instruments);
        int currentPosition = instruments.indexOf(this.instrument);

        ArrayAdapter<DBInstrument> adapter = new ArrayAdapter<DBInstrument>(this, android.R.layout.simple_spinner_item, instruments);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        instrumentSpinner.setAdapter(adapter);
        // The second argument turns off the selection animation.
        instrumentSpinner.setSelection(currentPosition, false);
        instrumentSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 4));
    }

    /**
     * Rebuilds the tuning spinner for the current instrument and selects the current tuning by id
     * rather than by object, because entries reloaded from the database are new objects. If no id
     * matches, the first entry marked isDefault is chosen. For example, a list [Drop D, Standard
     * (default)] and a tuning no longer listed selects position 1.
     */
    public final void populateTunings() {
        List<DBTuning> tunings;

        tunings = DBTuning.getTuningsForInstrument(instrument);
        Collections.sort(tunings);

        int currentPosition = -1;

        TuningAdapter adapter = new TuningAdapter(this, tunings, 1);
        tuningSpinner.setAdapter(adapter);

        for (int i = 0; i < tunings.size(); i++) {
            if(tunings.get(i).getId() == this.tuning.getId()){
                currentPosition = i;
                break;
            }
        }
        //If the current tuning isn't in the list, use the default
        if(currentPosition == -1){
            for (int i = 0; i < tunings.size(); i++) {
                if(tunings.get(i).isDefault){
                    currentPosition = i;
                    break;
                }
            }
        }
        // The listener gets the same sorted list the adapter shows, so a selected position indexes
        // the right DBTuning.
        tuningSpinner.setOnItemSelectedListener(new ItemSelectionListener(this, tunings, 0));
        tuningSpinner.setSelection(currentPosition);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0 to 3 tell which screen returned, and only RESULT_OK results change
        // anything. Each case that changes a field rebuilds both spinners so they match the
        // database.
        switch (requestCode) {
            case 0: {
                if (resultCode == RESULT_OK) {

                    if (data == null) {

                        //If the saved instrument is the one that was edited, fall back to a guitar
                        if (AppSettings.getInstrument().name.equals(instrument.name)) {
                            // When the instrument in the settings has the same name as the one
                            // that came back with no data, the settings are reset to a new Guitar.
                            AppSettings.saveInstrument(new Guitar());
                            DiagramUtils.refreshActivity(this);
                        }

                        // The current instrument is reread from settings because the edited one
                        // may no longer exist; a saved one missing from the database gives the Guitar
                        // entry, as in onCreate.
                        instrument = DBInstrument.getInstrumentByName(AppSettings.getInstrument().name);
                        if (instrument == null) instrument = DBInstrument.getInstrumentByName("Guitar");
                        tuning = instrument.getDefaultTuning();

                        populateInstruments();
                        populateTunings();
                    } else {
                        // With data, the instrument is reloaded by its id so edited values replace
                        // the copy held in the field.
                        instrument = DBInstrument.getInstrumentByID(instrument.getId());
                        populateInstruments();
                        populateTunings();
                    }
                }
                break;
            }
            case 1: {
                if (resultCode == RESULT_OK) {
                    // The chosen instrument's id arrives in the dbinstrument_id extra. The tuning
                    // switches to that instrument's default, because the old tuning belongs to the
                    // previous instrument.
                    long extra_instrument = data.getExtras().getLong("dbinstrument_id", -1);
                    instrument = DBInstrument.getInstrumentByID(extra_instrument);
                    tuning = instrument.getDefaultTuning();
                    populateInstruments();
                    populateTunings();
                }
                break;
            }
            case 2:  {
                if (resultCode == RESULT_OK) {
                    long extra_tuning = data.getLongExtra("dbtuning_id", -1);
                    // -1 is the value returned when the extra is missing; in that case the
                    // selection and both lists stay unchanged.
                    if(extra_tuning != -1){
                        tuning = DBTuning.getTuningById(extra_tuning);
                        populateInstruments();
                        populateTunings();
                    }
                }
                break;
            }
            case 3: {
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        //If the saved tuning is the one that was edited, fall back to the default tuning
                        Instrument currentInstrument = AppSettings.getInstrument();

                        // The settings hold an Instrument rather than a database entry, so names
                        // are compared. Only when both the instrument name and the tuning name
                        // match is the saved tuning replaced by the database default, converted
                        // with convertToTuning.
                        if (currentInstrument.name.equals(instrument.name) && currentInstrument.tuning.name.equals(tuning.name)) {
                            currentInstrument.setTuning(instrument.getDefaultTuning().convertToTuning());
                            AppSettings.saveInstrument(currentInstrument);
                            DiagramUtils.refreshActivity(this);
                        }
                        tuning = instrument.getDefaultTuning();
                    } else {
                        // Reloading by id picks up the edited values of the same tuning.
                        tuning = DBTuning.getTuningById(tuning.getId());
                    }

                    populateInstruments();
                    populateTunings();
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onStart() {
        Context context = AppContextHolder.appContext;
        super.onStart();
    }

}
