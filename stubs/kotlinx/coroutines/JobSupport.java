// Stands in for kotlinx.coroutines' JobSupport: the job of a launched body.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public class JobSupport implements Job {
    public boolean cancelled;

    @Override
    public void cancel(CancellationException cause) {
        cancelled = true;
    }
}
