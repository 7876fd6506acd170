/*
 * Answers favorite-chord questions by walking from an instrument to its configurations and then to
 * their favorite-chord rows. isFavorite and manageFavoriteChord start from an in-memory
 * Instrument. They find its stored counterpart by name, its tuning by name and notes, and the
 * configuration by capo. manageFavoriteChord creates that configuration on demand, then inserts or
 * deletes the favorite to match the requested state. The list methods query each configuration in
 * turn.
 */
package obnotix.android.shared.chordfinder.database;

import java.util.ArrayList;
import java.util.List;

import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;

public class FavoritesManager {
    /**
     * Keeps instruments with at least one configuration that holds a favorite. The contains check
     * uses DBInstrument.equals, so two rows sharing a name and string count appear once.
     */
    public static List<DBInstrument> getInstrumentsWithFavoriteChords() {
        List<DBInstrument> instrumentsWithFavorite = new ArrayList<>();
        for (DBInstrument instrument :
                DBInstrument.getDBInstruments()) {
            if (getConfigurationsWithFavoriteChords(instrument).size() > 0)
                if (!instrumentsWithFavorite.contains(instrument))
                instrumentsWithFavorite.add(instrument);
        }

        return instrumentsWithFavorite;
    }

    /**
     * Returns an empty list when nothing qualifies. A null instrument makes
     * getConfigurationsForInstrument return null, and the loop then throws NullPointerException.
     */
    public static List<DBInstrumentConfiguration> getConfigurationsWithFavoriteChords(DBInstrument instrument) {
        List<DBInstrumentConfiguration> configurationsWithFavoriteChords = new ArrayList<>();
        for (DBInstrumentConfiguration config :
                DBInstrumentConfiguration.getConfigurationsForInstrument(instrument)) {
            if (config.getFavoriteChords().size() > 0)
                if (!configurationsWithFavoriteChords.contains(config))
                configurationsWithFavoriteChords.add(config);
        }
        return configurationsWithFavoriteChords;
    }

    public static List<DBFavoriteChord> getFavoriteChords(DBInstrumentConfiguration configuration) {
        return configuration.getFavoriteChords();
    }

    /**
     * Gathers favorites across every capo value of the instrument and tuning pair. A null argument
     * makes findConfigs return null, and the loop then throws NullPointerException.
     */
    public static List<DBFavoriteChord> findFavoriteChords(DBInstrument instrument, DBTuning tuning) {
        List<DBFavoriteChord> favoriteChordList = new ArrayList<>();
        List<DBInstrumentConfiguration> configs = DBInstrumentConfiguration.findConfigs(instrument,tuning);
        for (DBInstrumentConfiguration config:
             configs) {
            favoriteChordList.addAll(config.getFavoriteChords());
        }
        return favoriteChordList;
    }

    /**
     * Gathers favorites across all tunings and capo values stored for the instrument.
     */
    public static List<DBFavoriteChord> findFavoriteChords(DBInstrument instrument) {
        List<DBFavoriteChord> favoriteChordList = new ArrayList<>();
        List<DBInstrumentConfiguration> configs = DBInstrumentConfiguration.getConfigurationsForInstrument(instrument);
        for (DBInstrumentConfiguration config:
                configs) {
            favoriteChordList.addAll(config.getFavoriteChords());
        }
        return favoriteChordList;
    }

    /**
     * Returns false when the instrument's name, tuning or capo has no stored match, because
     * findConfig returns null when either parent is missing.
     */
    public static boolean isFavorite(Instrument instrument, String chord, ChordFingering cf) {
        // Get the DBInstrument
        DBInstrument instrum = DBInstrument.getInstrumentByName(instrument.name);
        DBTuning tuning = DBTuning.getDBTuning(instrument.tuning,instrum);
        DBInstrumentConfiguration config = DBInstrumentConfiguration.findConfig(instrum,tuning,instrument.capo);
        if (config == null) return false;
        DBFavoriteChord fav = DBFavoriteChord.findFavoriteChord(config,chord,cf);
        if (fav != null) {
            return true;
        } else {
            return false;
        }
    }

    public static void manageFavoriteChord(Instrument instrument, String chord, ChordFingering cf, boolean favorite) {
        // Get the DBInstrument
        DBInstrument instrum = DBInstrument.getInstrumentByName(instrument.name);
        // Get the tuning
        DBTuning tuning = DBTuning.getDBTuning(instrument.tuning,instrum);
        // Get the instrumentconfig
        DBInstrumentConfiguration config = DBInstrumentConfiguration.findConfig(instrum,tuning,instrument.capo);
        // The configuration is created even when favorite is false, so clearing a chord that was
        // never stored still leaves a configuration row. If the instrument or tuning has no stored
        // match, the new row is saved with a null reference.
        if (config == null) {
            config = new DBInstrumentConfiguration();
            config.instrument = instrum;
            config.tuning = tuning;
            config.capo = instrument.capo;
            config.save();
        }
        // Find if favorite chord exists
        DBFavoriteChord fav = DBFavoriteChord.findFavoriteChord(config,chord,cf);
        if (fav == null && favorite) {
            // Not stored and isFavorite is set true -> add to DB
            fav = new DBFavoriteChord();
            fav.chord = chord;
            fav.chordfingering = cf.toString();
            fav.instrumentConfiguration = config;
            fav.save();
        } else if (fav != null && !favorite) {
            // Is stored but isFavorite is set false -> remove from DB
            fav.delete();
        }
        // Otherwise the stored state already matches

    }
}
