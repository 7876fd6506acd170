// Stands in for kotlinx.coroutines' Job.
package q3;

import java.util.concurrent.CancellationException;

public interface Job {
    void cancel(CancellationException cause);
}
