package animation;

import android.graphics.drawable.Animatable;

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
        // Kind 0 calls the Animatable directly. Any other kind casts to d1.AnimatableCompat, which
        // throws ClassCastException if the object is not one.
        switch (this.kind) {
            case 0:
                this.animatable.start();
                return;
            default:
                ((d1.AnimatableCompat) this.animatable).start();
                return;
        }
    }

    @Override
    public final void stop() {
        switch (this.kind) {
            case 0:
                this.animatable.stop();
                return;
            default:
                ((d1.AnimatableCompat) this.animatable).stop();
                return;
        }
    }
}
