/*
 * Compares two configurations by one key chosen at construction: 0 is instrument name, 1 is tuning
 * name, 2 is tuning notes, and any other value is capo.
 */
package obnotix.android.shared.chordfinder.database;

import java.util.Comparator;

public final class InstrumentConfigurationComparator implements Comparator<DBInstrumentConfiguration> {
    public final int sortField;

    public InstrumentConfigurationComparator(int sortField) { this.sortField = sortField; }

    @Override
    public int compare(DBInstrumentConfiguration t0, DBInstrumentConfiguration t1) {
        // String keys compare case-sensitively and throw if the instrument, the tuning or the
        // compared text is null.
        switch (sortField){
            case 0:
                return t0.instrument.name.compareTo(t1.instrument.name);
            case 1:
                return t0.tuning.name.compareTo(t1.tuning.name);
            case 2:
                return t0.tuning.notes.compareTo(t1.tuning.notes);
            default:
                // Capo compares numerically, so 2 sorts before 10.
                return (Integer.valueOf(t0.capo).compareTo(Integer.valueOf(t1.capo)));
        }
    }
}
