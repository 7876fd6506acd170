// Stand-in for a renamed AppCompat animator helper; compile-only, no job reaches it.
package f;

import android.animation.ObjectAnimator;

public class AnimatorHelper {
    public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
    }
}
