// Stand-in for the renamed Kotlin EmptyList.
package w2;

import java.util.Collections;
import java.util.List;

public final class n_2 {
    public static final List c = Collections.emptyList();
}
