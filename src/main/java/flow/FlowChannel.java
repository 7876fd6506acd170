package flow;

/**
 * Both a source and a collector; emit restates the collector's contract.
 */
public interface FlowChannel extends FlowSource, FlowCollector {
    Object emit(Object value, x2.e_2 cont);
}
