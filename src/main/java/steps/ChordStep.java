package steps;

/**
 * Base of the steps of the fingering generation: a step of the given arity that keeps the list it
 * last produced in result.
 */
public class ChordStep {
    public final int arity;
    /**
     * Null until a step stores its list.
     */
    public Object result;

    public ChordStep(int arity) {
        this.arity = arity;
    }
}
