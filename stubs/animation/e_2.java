// Stand-in for a renamed AppCompat animated state list drawable; compile-only, no job reaches it.
package animation;

import android.content.res.Resources;
import android.graphics.drawable.DrawableContainer;

public class e_2 extends DrawableContainer {
    public e_2(k_2 state, Resources resources) {
    }
}
