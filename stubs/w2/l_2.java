// Stand-in for renamed Kotlin collection helpers; compile-only, no job reaches it.
package w2;

import java.util.List;
import java.util.Set;

public class l_2 {
    public static Set P0(List list) {
        return null;
    }
}
