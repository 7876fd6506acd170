// Stand-in for a Firebase measurement flag registry; compile-only, no job reaches it.
package analytics;

import java.util.List;

public class Registry {
    public static List entries;
}
