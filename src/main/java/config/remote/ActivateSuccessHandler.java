/*
 * Success callback that puts a completed task holding the given snapshot in place of the owning
 * ConfigStore's pending fetch, then returns another completed task with that snapshot.
 */
package config.remote;

import taskutil.TaskUtils;
import tasks.SuccessHandler;
import tasks.TaskImpl;

public final class ActivateSuccessHandler implements SuccessHandler
{
	public final ConfigStore owner;
	public final boolean activate;
	public final ConfigSnapshot config;

	public ActivateSuccessHandler(ConfigStore store, ConfigSnapshot config)
	{
		owner = store;
		activate = true;
		this.config = config;
	}

	@Override
	public final TaskImpl onSuccess(Object unused)
	{
		ConfigStore store = owner;
		boolean activate = this.activate;
		final ConfigSnapshot config = this.config;
		Void unused2 = (Void)unused;

		if(activate)
			synchronized(store)
			{
				// Locked on the store because getTask reads and replaces pendingFetch under the
				// same monitor.
				store.pendingFetch = TaskUtils.forResult(config);
			}
		else
			store.getClass();

		return TaskUtils.forResult(config);
	}
}
