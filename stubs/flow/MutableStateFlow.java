// Stands in for kotlinx.coroutines' MutableStateFlow: a shared flow that starts with a value.
package flow;

public final class MutableStateFlow extends t3.MutableSharedFlow {
    public MutableStateFlow(Object value) {
        super(1, 0, s3.BufferOverflow.SUSPEND);
        emit(value);
    }
}
