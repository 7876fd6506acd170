// Stand-in for a renamed Kotlin collections helper: listOf(element).
package a2;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static List S(Object element) {
        return Collections.singletonList(element);
    }
}
