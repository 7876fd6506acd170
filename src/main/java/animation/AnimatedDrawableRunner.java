package animation;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import animation.FrameInterpolator;

import f.AnimatorHelper;

public final class AnimatedDrawableRunner extends s1.DrawableTransition {

    public final boolean reversed;
    public final ObjectAnimator animator;

    public AnimatedDrawableRunner(AnimationDrawable drawable, boolean direction, boolean reversed) {
        super(0);
        int numberOfFrames = drawable.getNumberOfFrames();
        // If direction is true, frames play from last to first. With 5 frames that is 4→0; if
        // false, it is 0→4.
        int startFrame = direction ? numberOfFrames - 1 : 0;
        int endFrame = !direction ? numberOfFrames - 1 : 0;
        FrameInterpolator interpolator = new FrameInterpolator(drawable, direction);

        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(drawable, "currentIndex", startFrame, endFrame);
        AnimatorHelper.setAutoCancel(objectAnimator, true);
        // Duration and timing both come from FrameInterpolator, which is built from the same drawable
        // and direction.
        objectAnimator.setDuration(interpolator.totalDuration);
        objectAnimator.setInterpolator(interpolator);
        this.reversed = reversed;
        this.animator = objectAnimator;
    }

    @Override
    public final void reverse() {
        // Plays backward from wherever the animation currently is.
        this.animator.reverse();
    }

    @Override
    public final boolean canReverse() {
        // Returns the reversed flag passed to the constructor. It is not affected by calls to
        // reverse().
        return this.reversed;
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void stop() {
        // cancel stops at the current frame. It does not jump to the end frame.
        this.animator.cancel();
    }
}
