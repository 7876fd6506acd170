package scales;

import spelling.NoteSpelling;

/**
 * One named scale of R.raw.scales; lists show its name.
 */
public final class ScaleEntry {
    public final NoteSpelling spelling;
    public final String name;

    public ScaleEntry(NoteSpelling spelling, String name) {
        this.spelling = spelling;
        this.name = name;
    }

    @Override
    public String toString() {
        // Lists show toString, so the name alone appears.
        return name;
    }
}
