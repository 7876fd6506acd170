// Stand-in for a renamed AppCompat animated state list drawable; compile-only, no job reaches it.
package animation;

import android.content.res.Resources;
import android.graphics.drawable.DrawableContainer;

public class AnimatedStateListDrawableCompat extends DrawableContainer {
    public AnimatedStateListDrawableCompat(ContainerState state, Resources resources) {
    }
}
