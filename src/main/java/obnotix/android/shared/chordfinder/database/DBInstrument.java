/*
 * Persists an instrument row holding its name, string count, editability and full-inversion flag,
 * and turns it back into an Instrument using one of its stored tunings. Tunings and configurations
 * refer back to the instrument by its Id, and this class queries them through that Id. Static
 * lookups return all instruments sorted by name, or a single one by name or Id. Equality and
 * hashing use name and string count only, not the Id.
 */
package obnotix.android.shared.chordfinder.database;

import android.content.Context;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import java.util.Collections;
import java.util.List;

import app.albemex.AlbemexApplication;

import app.albemex.util.MapsKt;

import obnotix.albemex.instrumentation.Instrument;

/**
 * Stored instrument; built-in rows are saved with editable false and rebuilt through
 * MapsKt rather than from the stored string count.
 */
@Table(name = "Instrument",database = DataBase.class)
public class DBInstrument extends Model implements Comparable<DBInstrument> {
    static Context context = AlbemexApplication.instance;
    @SuppressWarnings("unused")
    @PrimaryKey(name = "Id")
    private Long Id;
    public DBInstrument() {
    }
    @Column(name = "name")
    public String name;

    @Column(name = "editable")
    public boolean editable;

    @Column(name = "fullInversions")
    public boolean includeFullInversions;

    @Column(name = "stringCount")
    public int stringCount;

    /**
     * Uses the tuning flagged as default, so it fails in the same way as getDefaultTuning when the
     * instrument has no tunings.
     */
    public synchronized Instrument convertToInstrument(){
        return convertToInstrument(getDefaultTuning());
    }

    /**
     * The tuning passed in is converted in both branches. It is not checked against this
     * instrument here; DBInstrumentConfiguration does that check before calling.
     */
    public synchronized Instrument convertToInstrument(DBTuning dbTuning){
        if (editable) {
            return new Instrument(name, stringCount, dbTuning.convertToTuning());
        } else {
            return MapsKt.createInstrument(name, dbTuning.convertToTuning());
        }
    }

    public synchronized List<DBInstrumentConfiguration> getExistingInstrumentConfigurations() {
        // The Id is concatenated into the where clause. For an unsaved instance it becomes
        // "instrument = null", which matches no row in SQL.
        return Select.from(DBInstrumentConfiguration.class).where("instrument = " + this.getId()).fetch();
    }

    public synchronized List<DBTuning> getTunings () {
        return DBTuning.getTuningsForInstrument(this);
    }

    /**
     * Returns the first tuning with isDefault set. If none is flagged it falls back to the first
     * row in query order, and it throws IndexOutOfBoundsException when the instrument has no
     * tunings.
     */
    public synchronized DBTuning getDefaultTuning (){
        List<DBTuning> tunings = getTunings();
        for (DBTuning tuning : tunings) {
            if (tuning.isDefault) return tuning;
        }
        return tunings.get(0);
    }

    /**
     * Sorted with compareTo, so the order is by name, ignoring case. A row with a null name throws
     * during the sort.
     */
    public static synchronized List<DBInstrument> getDBInstruments() {
        List<DBInstrument> instruments = Select.from(DBInstrument.class).fetch();
        Collections.sort(instruments);
        return instruments;
    }

    /**
     * Linear scan over all rows with an exact, case-sensitive match. If two rows share a name, the
     * first in sorted order wins; the method returns null when there is no match.
     */
    public static synchronized DBInstrument getInstrumentByName(String name) {
        for (DBInstrument instrument : getDBInstruments()){
            if (instrument.name.equals(name))
                return instrument;
        }
        return null;
    }

    public static synchronized DBInstrument getInstrumentByID(long id) {
        return Select.from(DBInstrument.class).where("id = " + id).fetchSingle();
    }

    public Long getId() {
        return Id;
    }

    public String toString() { return this.name; }


    @Override public int compareTo(DBInstrument instrument) {
        return this.name.compareToIgnoreCase(instrument.name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DBInstrument that = (DBInstrument) o;

        // Id and the editable and inversion flags are ignored, so two rows with the same name and
        // string count are equal. The contains checks in FavoritesManager depend on this.
        if (stringCount != that.stringCount) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two methods consistent.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + stringCount;
        return result;
    }
}
