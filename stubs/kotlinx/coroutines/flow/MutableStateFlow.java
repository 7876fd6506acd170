// Stands in for kotlinx.coroutines' MutableStateFlow: a shared flow that starts with a value.
package kotlinx.coroutines.flow;

/**
 * Equal values still reach collectors in this stub; kotlinx's StateFlow drops a value equal to the
 * current one.
 */
public final class MutableStateFlow extends kotlinx.coroutines.flow.MutableSharedFlow {
    public MutableStateFlow(Object value) {
        super(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        emit(value);
    }
}
