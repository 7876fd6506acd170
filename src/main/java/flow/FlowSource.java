package flow;

/**
 * A source whose collect call pushes its values into the given collector.
 */
public interface FlowSource {
    Object collect(FlowCollector collector, x2.e_2 cont);
}
