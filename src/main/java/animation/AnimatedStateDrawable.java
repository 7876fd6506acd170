package animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import animation.e_2;
import animation.k_2;

public final class AnimatedStateDrawable extends k_2 {
    public static final int version = 0;
    public l.d_2 animatorMap;
    public l.k_2 intervalMap;

    public AnimatedStateDrawable(AnimatedStateDrawable other, e_2 drawableContainer, Resources resources) {
        super(other, drawableContainer, resources);
        // A copy shares the source's maps until e() is called. Writing to them before then also
        // changes the source state.
        if (other != null) {
            this.animatorMap = other.animatorMap;
            this.intervalMap = other.intervalMap;
        } else {
            this.animatorMap = new l.d_2();
            this.intervalMap = new l.k_2();
        }
    }

    @Override
    public final void e() {
        // Cloning here gives this state its own maps, so later changes no longer reach the state
        // it was copied from.
        this.animatorMap = this.animatorMap.clone();
        this.intervalMap = this.intervalMap.clone();
    }

    @Override
    public final Drawable newDrawable() {
        // Builds the drawable from this shared state with null resources.
        return new e_2(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new e_2(this, resources);
    }
}
