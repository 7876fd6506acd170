package spelling;

/**
 * A scale's degrees as written in R.raw.scales, e.g. "1,2,♭3,4,5,♭6,♭7".
 */
public final class NoteSpelling {
    public final String[] degrees;

    public NoteSpelling(String[] degrees) {
        this.degrees = degrees;
    }

    public static NoteSpelling parse(String spelling) {
        // Splits on commas only, so spaces stay in the degrees: "1, 2" gives "1" and " 2".
        return new NoteSpelling(spelling.split(","));
    }
}
