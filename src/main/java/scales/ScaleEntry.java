package scales;

import spelling.NoteSpelling;

public class ScaleEntry {
    public final NoteSpelling spelling;
    public final String name;

    public ScaleEntry(NoteSpelling spelling, String name) {
        this.spelling = spelling;
        this.name = name;
    }
}
