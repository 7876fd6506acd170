// Stand-in for a renamed AndroidX animatable interface; compile-only, no job reaches it.
package d1;

public interface AnimatableCompat {
    void start();

    void stop();
}
