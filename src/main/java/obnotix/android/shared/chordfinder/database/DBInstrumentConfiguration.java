/*
 * Records a combination of instrument, tuning and capo position, and favorite chords attach to
 * that combination. Both parents are linked by Id. The static finders query by those Ids and
 * return null without querying when a parent is missing. getAllWithFavorites filters all rows by
 * running one favorite-chord query per configuration. convertToNewInstrument rebuilds an
 * Instrument from the stored parts, and ordering compares instrument name, tuning name, tuning
 * notes and then capo.
 */
package obnotix.android.shared.chordfinder.database;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.comparators.ComparatorChain;

import obnotix.albemex.instrumentation.Instrument;

@Table(name = "instrument_configuration",database = DataBase.class)
public class DBInstrumentConfiguration extends Model implements Comparable<DBInstrumentConfiguration> {
    @SuppressWarnings("unused")
    @PrimaryKey(name = "Id")
    private Long Id;
    public DBInstrumentConfiguration() { }
    @Column(name = "instrument")
    public DBInstrument instrument;
    @Column(name = "tuning")
    public DBTuning tuning;
    @Column(name = "capo")
    public int capo;

    /**
     * Expected to yield at most one row per triple, because manageFavoriteChord only inserts when
     * this lookup finds nothing.
     */
    public synchronized static DBInstrumentConfiguration findConfig(DBInstrument instrument, DBTuning tuning, int capo) {
        if (instrument == null || tuning == null) return null;
        return Select.from(DBInstrumentConfiguration.class).where("instrument="+instrument.getId()+" AND tuning="+tuning.getId()+" AND capo="+capo).fetchSingle();
    };

    /**
     * Returns the configurations for every capo value of this instrument and tuning pair.
     */
    public synchronized static List<DBInstrumentConfiguration> findConfigs(DBInstrument instrument, DBTuning tuning) {
        if (instrument == null || tuning == null) return null;
        return Select.from(DBInstrumentConfiguration.class).where("instrument="+instrument.getId()+" AND tuning="+tuning.getId()).fetch();
    };

    public synchronized static DBInstrumentConfiguration findByID(long id) {
        return Select.from(DBInstrumentConfiguration.class).where("id = " + id).fetchSingle();
    }


    public synchronized static List<DBInstrumentConfiguration> getConfigurationsForInstrument(DBInstrument instrument){
        if (instrument == null) return null;
        return Select.from(DBInstrumentConfiguration.class).where("instrument="+instrument.getId()).fetch();
    }

    /**
     * Runs one extra query per configuration, so the cost grows with the number of stored
     * configurations.
     */
    public synchronized static List<DBInstrumentConfiguration> getAllWithFavorites(){
        List<DBInstrumentConfiguration> configurations = Select.from(DBInstrumentConfiguration.class).fetch();
        List<DBInstrumentConfiguration> configurationsWithFavorites = new ArrayList<>();
        for (DBInstrumentConfiguration config:
                configurations) {
            if (config.getFavoriteChords().size() > 0) {
                configurationsWithFavorites.add(config);
            }
        }

        return configurationsWithFavorites;
    }

    public Long getId() {
        return Id;
    }


    /**
     * Refuses to build when the tuning belongs to another instrument; note that Objects.equals
     * also treats two null Ids as a match. capoEnabled is set true exactly when capo is non-zero,
     * so capo 3 gives capoEnabled true and capo 3.
     */
    public synchronized Instrument convertToNewInstrument(){

        if (!Objects.equals(this.tuning.instrument.getId(), this.instrument.getId())) {
            throw new RuntimeException("Tuning is not linked to this Instrument.");
        } else {
            Instrument newInstrument = this.instrument.convertToInstrument(this.tuning);
            if (this.capo == 0) {
                newInstrument.capoEnabled = false;
            } else {
                newInstrument.capoEnabled = true;
            }
            newInstrument.capo = this.capo;
            return newInstrument;
        }
    }

    public synchronized List<DBFavoriteChord> getFavoriteChords() {
        return Select.from(DBFavoriteChord.class).where("instrument_configuration = " + this.getId()).fetch();
    }


    /**
     * Builds a new chain of four comparators on each call, and each key is checked only when all
     * earlier keys tie. For example, with the same instrument and tuning name, notes "E-A-D"
     * against "D-A-D" decide the order before capo is looked at. Passing false keeps each
     * comparator in ascending order.
     */
    @Override
    public int compareTo(DBInstrumentConfiguration instrumentConfiguration) {
        ComparatorChain<DBInstrumentConfiguration> comparator = new ComparatorChain<>();
        comparator.addComparator(new InstrumentConfigurationComparator(0),false);
        comparator.addComparator(new InstrumentConfigurationComparator(1),false);
        comparator.addComparator(new InstrumentConfigurationComparator(2),false);
        comparator.addComparator(new InstrumentConfigurationComparator(3),false);
        return comparator.compare(this,instrumentConfiguration);
    }
}
