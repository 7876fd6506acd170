// Stand-in for a renamed Play services Task; compile-only, no job reaches it.
package tasks;

import java.util.concurrent.Executor;

public interface TaskHandle {
    boolean isComplete();

    boolean isSuccessful();

    Exception getException();

    Object getResult();

    TaskHandle continueWith(Executor executor, TaskContinuation continuation);
}
