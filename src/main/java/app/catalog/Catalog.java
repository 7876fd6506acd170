package app.catalog;

import java.util.ArrayList;

/**
 * A list built by a subclass. A subclass calls init() at the end of its constructor, after its own
 * fields are set, since createEntries may depend on them.
 */
public abstract class Catalog {
    public ArrayList entries;

    /**
     * The int argument is unused, and entries stays null until init() runs.
     */
    public Catalog(int i) {
    }

    public final void init() {
        // Aliases are looked up in the entries, so these must exist first.
        this.entries = createEntries();
        registerAliases();
    }

    public abstract ArrayList createEntries();

    public abstract void registerAliases();
}
