// Stands in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda: a coroutine body that
// create copies for one run and invokeSuspend runs.
package z2;

import x2.Continuation;

public abstract class SuspendLambda implements Continuation {
    public final int arity;
    public final Continuation completion;

    public SuspendLambda(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);
}
