// Stand-in for renamed Kotlin collection helpers; compile-only, no job reaches it.
package app.results;

import java.util.Collections;
import java.util.List;

public class ResultKt {
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }
}
