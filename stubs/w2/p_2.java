// Stand-in for a renamed Kotlin empty set; compile-only, no job reaches it.
package w2;

import java.util.Collections;
import java.util.Set;

public class p_2 {
    public static final Set c = Collections.emptySet();
}
