package search;

import java.util.ArrayList;
import java.util.HashMap;

import obnotix.albemex.instrumentation.Instrument;

/**
 * The input and result of one reverse chord search.
 */
public final class ChordSearch {
    /**
     * Chord types with omitted intervals, per instrument name; built once by the search task.
     */
    public static final HashMap simplifiedTypeCache = new HashMap();

    public final Instrument instrument;
    public final ArrayList notes;
    public final boolean includeFullInversions;
    /**
     * Null until the search stores its result; the other fields never change after construction.
     */
    public ArrayList results;

    public ChordSearch(Instrument instrument, ArrayList notes, boolean includeFullInversions) {
        this.instrument = instrument;
        this.notes = notes;
        this.includeFullInversions = includeFullInversions;
    }
}
