package animation;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import animation.d_2;

import f.b_2;

public final class AnimatedDrawableRunner extends s1.f_2 {

    public final boolean reversed;
    public final ObjectAnimator animator;

    public AnimatedDrawableRunner(AnimationDrawable drawable, boolean direction, boolean reversed) {
        super(0);
        int numberOfFrames = drawable.getNumberOfFrames();
        // If direction is true, frames play from last to first. With 5 frames that is 4→0; if
        // false, it is 0→4.
        int startFrame = direction ? numberOfFrames - 1 : 0;
        int endFrame = !direction ? numberOfFrames - 1 : 0;
        d_2 interpolator = new d_2(drawable, direction);

        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(drawable, "currentIndex", startFrame, endFrame);
        b_2.a(objectAnimator, true);
        // Duration and timing both come from d_2, which is built from the same drawable and
        // direction.
        objectAnimator.setDuration(interpolator.c);
        objectAnimator.setInterpolator(interpolator);
        this.reversed = reversed;
        this.animator = objectAnimator;
    }

    @Override
    public final void f0() {
        // Plays backward from wherever the animation currently is.
        this.animator.reverse();
    }

    @Override
    public final boolean i() {
        // Returns the reversed flag passed to the constructor. It is not affected by calls to
        // f0().
        return this.reversed;
    }

    @Override
    public final void r0() {
        this.animator.start();
    }

    @Override
    public final void t0() {
        // cancel stops at the current frame. It does not jump to the end frame.
        this.animator.cancel();
    }
}
