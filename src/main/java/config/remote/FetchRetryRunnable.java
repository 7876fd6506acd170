/*
 * One retry step: under the AutoFetcher lock it lowers the attempt count, starts a new fetch and
 * an activated-config read, and attaches an AutoFetchHandler that runs once both have finished.
 */
package config.remote;

import taskutil.TaskUtils;
import tasks.TaskHandle;
import tasks.TaskImpl;

public final class FetchRetryRunnable implements Runnable
{
    public final AutoFetcher owner;
    public final long delay;
    public final int attempt;

    public FetchRetryRunnable(AutoFetcher owner, int attempt, long delay)
    {
        this.owner = owner;
        this.attempt = attempt;
        this.delay = delay;
    }

    @Override
    public final void run()
    {
        AutoFetcher autoFetcher = this.owner;
        int retriesLeft = this.attempt;
        long delay = this.delay;
        synchronized(autoFetcher)
        {
            retriesLeft = retriesLeft - 1;
            // With attempt 3, retriesLeft becomes 2 and fetch receives 1; with attempt 1, fetch
            // receives 3.
            TaskImpl fetchTask = autoFetcher.fetcher.fetch(3 - retriesLeft);
            TaskHandle activated = autoFetcher.activatedStore.getTask();
            TaskUtils.whenAll(fetchTask, activated).continueWith(autoFetcher.executor, new AutoFetchHandler(autoFetcher, fetchTask, activated, delay, retriesLeft));
        }
    }
}
