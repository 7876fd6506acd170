// Stand-in for a renamed Kotlin empty list; compile-only, no job reaches it.
package app.lists;

import java.util.Collections;
import java.util.List;

public class EmptyListHolder {
    public static final List EMPTY = Collections.emptyList();
}
