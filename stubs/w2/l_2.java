// Stand-in for renamed Kotlin collection helpers: take (L0); P0 is compile-only, no job reaches it.
package w2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class l_2 {
    public static List L0(List list, int count) {
        return new ArrayList(list.subList(0, Math.min(count, list.size())));
    }

    public static Set P0(List list) {
        return null;
    }
}
