package flow;

/**
 * Receives values one at a time through emit, with a continuation argument.
 */
public interface FlowCollector {
    Object emit(Object value, x2.e_2 cont);
}
