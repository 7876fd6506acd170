/*
 * Stores one favorite chord as a row tied to an instrument configuration. Each row keeps the chord
 * name and the string form of the fingering, and the finder matches on all three.
 */
package obnotix.android.shared.chordfinder.database;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;
import com.reactiveandroid.query.Select;

import obnotix.albemex.base.ChordFingering;

@Table(name = "favorite_chordtype",database = DataBase.class)
public class DBFavoriteChord extends Model {
    @SuppressWarnings("unused")
    @PrimaryKey(name = "Id")
    private Long Id;
    @Column(name = "chord")
    public String chord;
    @Column(name = "chordfingering")
    public String chordfingering;
    @Column(name = "instrument_configuration")
    public DBInstrumentConfiguration instrumentConfiguration;
    /**
     * Matches on the configuration's Id, so an unsaved configuration with a null Id finds no row.
     * The fingering is compared through its toString form, so that form must equal what
     * manageFavoriteChord saved in chordfingering.
     */
    public synchronized static DBFavoriteChord findFavoriteChord(DBInstrumentConfiguration instrumentConfiguration, String chord, ChordFingering chordfingering) {
        return Select.from(DBFavoriteChord.class).where("instrument_configuration=? AND chord=? AND chordfingering=?", instrumentConfiguration.getId(), chord, chordfingering.toString()).fetchSingle();
    };

    public Long getId() {
        return Id;
    }
}
