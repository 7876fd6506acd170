// Stand-in for a renamed library initialiser that the start chain hands the app context; the
// service it sets up is not part of this build, so there is nothing to start.
package a2;

import android.content.Context;

public final class g_2 {
    public static void f(Context context) {
    }
}
