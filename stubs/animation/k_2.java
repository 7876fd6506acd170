// Stand-in for a renamed AppCompat drawable container state; compile-only, no job reaches it.
package animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class k_2 {
    public k_2(k_2 other, e_2 container, Resources resources) {
    }

    public abstract void e();

    public abstract Drawable newDrawable();

    public abstract Drawable newDrawable(Resources resources);
}
