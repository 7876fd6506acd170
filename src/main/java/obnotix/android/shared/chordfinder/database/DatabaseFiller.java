/*
 * Seeds the database with the built-in instruments from InstrumentRegistry and their tunings from
 * TuningLoader. FillDatabase inserts instruments that are missing by name and can delete and
 * re-add existing ones. It then reads every stored instrument back and converts it. fillIsNeeded
 * decides whether seeding runs by comparing instrument counts only. Whichever method reaches the
 * registry list first sorts it in place, once, guarded by its enabled flag.
 */
package obnotix.android.shared.chordfinder.database;

import com.reactiveandroid.query.Select;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.albemex.AlbemexApplication;

import app.albemex.util.MapsKt;

import instrument.tuning.InstrumentRegistry;
import instrument.tuning.TuningLoader;

import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;

public class DatabaseFiller {

    /**
     * forceUpdate skips the count check. replaceExisting deletes each matched instrument with its
     * tunings and saves fresh rows in their place.
     */
    public static void FillDatabase(boolean forceUpdate, boolean replaceExisting) {

        if (forceUpdate || fillIsNeeded()) {

            // add all instruments; the built-in list is sorted once on first use
            ArrayList<Instrument> instruments = InstrumentRegistry.instruments;
            // The enabled flag marks the shared list as already sorted. The sort changes the
            // registry list itself, so later readers see it in name order.
            if (!InstrumentRegistry.enabled) {
                Collections.sort(instruments, (a, b) -> a.name.compareTo(b.name));
                InstrumentRegistry.enabled = true;
            }
            for (Instrument rawInstrument : instruments) {
                DBInstrument instrument = DBInstrument.getInstrumentByName(rawInstrument.name);
                if (instrument == null) {
                    addInstrument(rawInstrument);
                } else if (replaceExisting) {
                    // Tunings are removed first, while getTunings can still find them through this
                    // instrument's Id.
                    for (DBTuning tuning : instrument.getTunings()) {
                        tuning.delete();
                    }


                    instrument.delete();

                    addInstrument(rawInstrument);

                }
            }
        }

        // count instrument and tuning entries
        Select.from(DBInstrument.class).count();
        Select.from(DBTuning.class).count();

        // instantiate all database entries as Instruments + Tunings
        for (DBInstrument instrument : DBInstrument.getDBInstruments()) {
            // Converting each stored instrument runs its default-tuning lookup and its note parse.
            // A row with no tunings therefore throws here.
            Instrument instance = instrument.convertToInstrument();

            instance.toString();
            Objects.toString(instance.tuning);
        }
    }

    /**
     * The instrument row is saved first so that each tuning's instrument reference has an Id to
     * store.
     */
    public static void addInstrument(Instrument instrument) {

        // create and submit a new Instrument database entry
        DBInstrument dbInstrument = new DBInstrument();
        dbInstrument.name = instrument.name;
        dbInstrument.stringCount = instrument.strings.size();
        dbInstrument.includeFullInversions = MapsKt.getFullInversionsPreference(AlbemexApplication.instance, instrument);
        dbInstrument.editable = false;
        dbInstrument.save();


        // record the default tuning for this instrument
        Tuning defaultTuning = instrument.defaultTuning;

        // create and submit a new Tuning database entry for each of its tunings

        List<Tuning> tunings = TuningLoader.getTunings(instrument);

        for (Tuning tuning : tunings) {
            DBTuning dbTuning = new DBTuning();
            dbTuning.instrument = dbInstrument;
            // A tuning is flagged default only if it equals the instrument's defaultTuning. If
            // none equals it, no row is flagged, and getDefaultTuning falls back to the first row.
            dbTuning.isDefault = defaultTuning.equals(tuning);
            dbTuning.name = tuning.name;
            dbTuning.notes = MapsKt.joinWithSeparator(tuning.notes, "-");
            dbTuning.isCustom = false;
            dbTuning.save();
        }
    }

    /**
     * Instrument names are not compared. For example, 12 stored and 12 built-in instruments
     * returns false even if the names differ.
     */
    public static boolean fillIsNeeded() {
        // a fill is needed when the number of stored instruments differs from the built-in list

        List<DBInstrument> instruments = DBInstrument.getDBInstruments();

        int instrumentCount = instruments.size();
        ArrayList<Instrument> builtInInstruments = InstrumentRegistry.instruments;
        if (!InstrumentRegistry.enabled) {
            Collections.sort(builtInInstruments, (a, b) -> a.name.compareTo(b.name));
            InstrumentRegistry.enabled = true;
        }
        int internalCount = builtInInstruments.size();

        return instrumentCount != internalCount;
    }
}
