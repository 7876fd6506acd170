// Stands in for kotlinx.coroutines' MutableStateFlow: a shared flow that starts with a value.
package flow;

public final class l_2 extends t3.i_2 {
    public l_2(Object value) {
        super(1, 0, s3.a_2.SUSPEND);
        emit(value);
    }
}
