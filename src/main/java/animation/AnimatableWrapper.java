/*
 * Wraps an Animatable so it can act as an s1.DrawableTransition. The kind value chosen at
 * construction decides how start and stop reach the wrapped object.
 */
package animation;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimatableWrapper extends s1.DrawableTransition {
    public final int kind;
    public final Animatable animatable;

    public AnimatableWrapper(Animatable animatable, int kind) {
        super(0);
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final void start() {
        // Kind 0 calls the Animatable directly. Any other kind casts to Animatable2Compat, which
        // throws ClassCastException if the object is not one.
        switch (this.kind) {
            case 0:
                this.animatable.start();
                return;
            default:
                ((Animatable2Compat) this.animatable).start();
                return;
        }
    }

    @Override
    public final void stop() {
        // stop follows the same kind rule as start, so a nonzero kind with an object that is not
        // an Animatable2Compat throws ClassCastException here as well.
        switch (this.kind) {
            case 0:
                this.animatable.stop();
                return;
            default:
                ((Animatable2Compat) this.animatable).stop();
                return;
        }
    }
}
