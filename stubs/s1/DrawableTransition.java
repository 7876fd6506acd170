// Stand-in for a renamed AppCompat drawable transition base; compile-only, no job reaches it.
package s1;

public abstract class DrawableTransition {
    public DrawableTransition(int kind) {
    }

    public void reverse() {
    }

    public boolean canReverse() {
        return false;
    }

    public abstract void start();

    public abstract void stop();
}
