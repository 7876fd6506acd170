// Stand-in for a renamed AppCompat animator helper; compile-only, no job reaches it.
package f;

import android.animation.ObjectAnimator;

public class b_2 {
    public static void a(ObjectAnimator animator, boolean autoCancel) {
    }
}
