// Stand-in for a renamed AppCompat frame interpolator; compile-only, no job reaches it.
package animation;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

public class d_2 implements TimeInterpolator {
    public long c;

    public d_2(AnimationDrawable drawable, boolean reversed) {
    }

    public float getInterpolation(float input) {
        return input;
    }
}
