// Stands in for kotlinx.coroutines' Job.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public interface Job {
    void cancel(CancellationException cause);
}
