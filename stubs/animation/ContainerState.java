// Stand-in for a renamed AppCompat drawable container state; compile-only, no job reaches it.
package animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class ContainerState {
    public ContainerState(ContainerState other, AnimatedStateListDrawableCompat container, Resources resources) {
    }

    public abstract void mutate();

    public abstract Drawable newDrawable();

    public abstract Drawable newDrawable(Resources resources);
}
