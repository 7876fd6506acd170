package spelling;

public class NoteSpelling {
    public final String text;

    public NoteSpelling(String text) {
        this.text = text;
    }

    public static NoteSpelling parse(String text) {
        return new NoteSpelling(text);
    }
}
