package patterns;

import java.util.regex.Pattern;

/**
 * Use find() or lookingAt(); matches() needs the whole input, so it fails on "Cmaj7".
 */
public final class PitchPatterns {
    /**
     * A letter and at most one sign at the start of the input; what follows is not matched, so
     * "Cmaj7" gives "C".
     */
    public static final Pattern pitchClass = Pattern.compile("^[ABCDEFGabcdefg][#b♯♭]{0,1}");
}
