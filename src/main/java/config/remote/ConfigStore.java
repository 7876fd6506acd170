/*
 * Keeps one store per storage file name and hands out a cached task that reads that file on the
 * executor. A new read starts only when no task exists or the last one finished without success.
 */
package config.remote;

import java.util.Objects;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import configcore.StorageTask;
import taskutil.TaskUtils;
import tasks.TaskHandle;
import tasks.TaskImpl;

public final class ConfigStore
{
	public static final HashMap instances = new HashMap();
	public final Executor executor;
	public final ConfigFileStorage storage;
	public TaskImpl pendingFetch;

	public ConfigStore(ScheduledExecutorService exec, ConfigFileStorage storage)
	{
		executor = exec;
		this.storage = storage;
		pendingFetch = null;
	}

	public static synchronized ConfigStore getInstance(ScheduledExecutorService executor, ConfigFileStorage storage)
	{
		final String name = storage.fileName;
		// The first call for a name fixes its executor and storage; later calls with that name get
		// the same instance whatever they pass.
		if(!instances.containsKey(name))
			instances.put(name, new ConfigStore(executor, storage));

		return (ConfigStore) instances.get(name);
	}

	public final synchronized TaskHandle getTask()
	{
		TaskImpl pendingFetch;

		// A running or successful task is reused, and ActivateSuccessHandler may already have
		// replaced it with a completed one.
		if
		(
			(pendingFetch = this.pendingFetch) == null
			||
			(pendingFetch.isComplete() && !this.pendingFetch.isSuccessful()
		))
		{
			Executor executor = this.executor;
			ConfigFileStorage storage = this.storage;
			Objects.requireNonNull(storage);
			this.pendingFetch = TaskUtils.call(executor, new StorageTask(storage, 1));
		}

		return this.pendingFetch;
	}
}
