package compat;

/**
 * Base of the compat delegates; sharedState is what they all share.
 */
public abstract class Delegate {
    /**
     * Created once with the class and shared by every delegate.
     */
    public static final SharedState sharedState = new SharedState();
}
