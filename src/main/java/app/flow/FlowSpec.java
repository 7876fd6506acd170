package app.flow;

/**
 * Subclasses define fusion with another spec and build an x2.e_2 array per target.
 */
public abstract class FlowSpec {
   public abstract boolean canFuseWith(u3.a_2 other);

   public abstract x2.e_2[] createFlows(u3.a_2 target);
}
