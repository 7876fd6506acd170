/*
 * Stores a named tuning for one instrument as a note string joined with "-", plus flags for custom
 * and default. convertToTuning parses that string back into a Tuning. getDBTuning goes the other
 * way, matching a Tuning against the instrument's stored rows by name and joined notes. Equality
 * uses name, notes and isCustom, not the Id, the instrument or isDefault.
 */
package obnotix.android.shared.chordfinder.database;

import android.content.Context;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import java.util.List;

import app.albemex.AlbemexApplication;

import app.albemex.util.MapsKt;

import obnotix.albemex.instrumentation.Tuning;

@Table(name = "tuning",database = DataBase.class)
public class DBTuning extends Model implements Comparable<DBTuning> {
    private static Context context = AlbemexApplication.instance;
    @SuppressWarnings("unused")
    @PrimaryKey(name = "Id")
    private Long Id;
    public DBTuning() {
    }

    @Column(name = "instrument")
    public DBInstrument instrument;

    @Column(name = "name")
    public String name;

    @Column(name = "notes")
    public String notes;

    @Column(name = "isCustom")
    public boolean isCustom;

    @Column(name = "isDefault")
    public boolean isDefault;

    /**
     * Depends on Tuning.parse reading the same "-"-joined format that DatabaseFiller writes. The
     * stored name is then written over the parsed tuning's name.
     */
    public synchronized Tuning convertToTuning() {
        Tuning tuning = Tuning.parse(notes);
        tuning.name = name;
        return tuning;
    }

    /**
     * Name and notes must both match. For example, a Tuning whose notes join to "E-A-D" matches
     * only a row holding exactly that string. Returns null if either argument is null or no row
     * matches.
     */
    public synchronized static DBTuning getDBTuning(Tuning tuning, DBInstrument instrument) {
        if (tuning == null || instrument == null) return null;
        for (DBTuning dbTuning :
                getTuningsForInstrument(instrument)) {
            if (dbTuning.name.equals(tuning.name) && dbTuning.notes.equals(MapsKt.joinWithSeparator(tuning.notes,"-"))) {
                return dbTuning;
            }
        }

        return null;
    }

    /**
     * Throws NullPointerException for a null instrument, unlike getDBTuning, which checks for null
     * first.
     */
    public synchronized static List<DBTuning> getTuningsForInstrument(DBInstrument instrument) {
        return Select.from(DBTuning.class).where("instrument = " + instrument.getId()).fetch();
    }
    public synchronized static DBTuning getTuningById(long Id) {
        return Select.from(DBTuning.class).where("id=" + Id).fetchSingle();
    }
    public Long getId() {
        return Id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DBTuning dbTuning = (DBTuning) o;

        // isDefault is left out, so the same tuning compares equal whether or not it is flagged as
        // default.
        if (isCustom != dbTuning.isCustom) return false;
        if (name != null ? !name.equals(dbTuning.name) : dbTuning.name != null) return false;
        return notes != null ? notes.equals(dbTuning.notes) : dbTuning.notes == null;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (isCustom ? 1 : 0);
        return result;
    }

    /**
     * Orders by name and then notes through a single joined string, with case-sensitive
     * comparison.
     */
    @Override public int compareTo(DBTuning dbTuning) {
        return (this.name + " " + this.notes).compareTo(dbTuning.name + " " + dbTuning.notes);
    }
}
