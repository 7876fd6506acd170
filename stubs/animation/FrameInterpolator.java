// Stand-in for a renamed AppCompat frame interpolator; compile-only, no job reaches it.
package animation;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

public class FrameInterpolator implements TimeInterpolator {
    public long totalDuration;

    public FrameInterpolator(AnimationDrawable drawable, boolean reversed) {
    }

    public float getInterpolation(float input) {
        return input;
    }
}
