/*
 * Holds the constant state for AnimatedStateListDrawableCompat and adds two maps on top of
 * ContainerState. A new state either shares another state's maps or starts with empty ones. mutate
 * gives this state private clones, so later writes no longer reach the source.
 */
package animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import animation.AnimatedStateListDrawableCompat;
import animation.ContainerState;

public final class AnimatedStateDrawable extends ContainerState {
    public static final int version = 0;
    public LongSparseArray animatorMap;
    public SparseArrayCompat intervalMap;

    public AnimatedStateDrawable(AnimatedStateDrawable other, AnimatedStateListDrawableCompat drawableContainer, Resources resources) {
        super(other, drawableContainer, resources);
        // A copy shares the source's maps until mutate() is called. Writing to them before then
        // also changes the source state.
        if (other != null) {
            this.animatorMap = other.animatorMap;
            this.intervalMap = other.intervalMap;
        } else {
            this.animatorMap = new LongSparseArray();
            this.intervalMap = new SparseArrayCompat();
        }
    }

    @Override
    public final void mutate() {
        // Both maps are cloned so this state stops sharing them with the state it was copied from,
        // and the entries present at this moment stay in the copies.
        this.animatorMap = this.animatorMap.clone();
        this.intervalMap = this.intervalMap.clone();
    }

    @Override
    public final Drawable newDrawable() {
        // Both factories pass this state to the new drawable, so each drawable made here starts
        // from this same state object.
        return new AnimatedStateListDrawableCompat(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new AnimatedStateListDrawableCompat(this, resources);
    }
}
