package chordtype;

import java.util.ArrayList;

import theory.Formula;

/**
 * A chord type: its names (the primary name first, then the aliases), its formula and a
 * description such as "Minor".
 */
public final class ChordTypeGroup {
    /**
     * Never empty: both constructors add the primary name, so getName can always take index 0.
     */
    public final ArrayList<ChordTypeEntry> names = new ArrayList<>();
    public final Formula formula;
    public final String description;

    public ChordTypeGroup(ChordTypeEntry name, Formula formula, String description) {
        this.names.add(name);
        this.formula = formula;
        this.description = description;
    }

    /**
     * The intervals are written like "1,♭3,5".
     */
    public ChordTypeGroup(ChordTypeEntry name, String intervals, String description) {
        this(name, Formula.parse(intervals), description);
    }

    public final ChordTypeEntry getName() {
        return names.get(0);
    }

    public final Formula getFormula() {
        return formula;
    }

    /**
     * A dictionary row, e.g. "m (min, -) – Minor: 1,♭3,5".
     */
    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder().append(getName());
        if (names.size() > 1) {
            text.append(" (");
            for (int i = 1; i < names.size(); i++) {
                // A separator goes before every alias but the first, so a single alias gives
                // "(min)" with no comma.
                if (i > 1) text.append(", ");
                text.append(names.get(i));
            }
            text.append(")");
        }
        // An empty description drops the dash, and a null one throws NullPointerException.
        if (description.length() != 0) text.append(" – ").append(description);
        return text.append(": ").append(formula).toString();
    }
}
