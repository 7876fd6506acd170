package animation;

import android.graphics.drawable.Animatable;

public final class AnimatableWrapper extends s1.f_2 {
    public final int kind;
    public final Animatable animatable;

    public AnimatableWrapper(Animatable animatable, int kind) {
        super(0);
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final void r0() {
        // Kind 0 calls the Animatable directly. Any other kind casts to d1.c_2, which throws
        // ClassCastException if the object is not one.
        switch (this.kind) {
            case 0:
                this.animatable.start();
                return;
            default:
                ((d1.c_2) this.animatable).start();
                return;
        }
    }

    @Override
    public final void t0() {
        switch (this.kind) {
            case 0:
                this.animatable.stop();
                return;
            default:
                ((d1.c_2) this.animatable).stop();
                return;
        }
    }
}
