/*
 * Continuation that runs once both a config fetch and a read of the activated config have
 * finished. It checks that the fetch reached the wanted version and asks AutoFetcher to retry if
 * not. It then compares the fetched and activated snapshots key by key and passes the set of new
 * or changed keys to every registered UpdateListener. The returned task fails with a
 * ConfigException if either input task failed, and otherwise completes with null.
 */
package config.remote;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import configcore.ConfigException;
import taskutil.TaskUtils;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import tasks.TaskImpl;

public final class AutoFetchHandler implements TaskContinuation
{
	public final AutoFetcher owner;
	public final TaskHandle fetchTask;
	public final TaskHandle activatedTask;
	public final long timestamp;
	public final int retryCount;

	public AutoFetchHandler(AutoFetcher autoFetcher, TaskImpl fetchTask, TaskHandle activatedTask, long timestamp, int retryCount)
	{
		owner = autoFetcher;
		this.fetchTask = fetchTask;
		this.activatedTask = activatedTask;
		this.timestamp = timestamp;
		this.retryCount = retryCount;
	}

	@Override
	public final Object onComplete(TaskHandle unused) throws JSONException
	{
		AutoFetcher autoFetcher = owner;
		TaskHandle fetchTask = this.fetchTask;
		TaskHandle activateTask = activatedTask;
		long timestamp = this.timestamp;
		int retryCount = this.retryCount;
		autoFetcher.getClass();

		if(!fetchTask.isSuccessful())
			return TaskUtils.forException(new ConfigException("Failed to auto-fetch config update.", fetchTask.getException()));

		if(!activateTask.isSuccessful())
			return TaskUtils.forException(new ConfigException("Failed to get activated config for auto-fetch", activateTask.getException()));

		FetchResult data = (FetchResult) fetchTask.getResult();
		ConfigSnapshot activatedConfig = (ConfigSnapshot) activateTask.getResult();
		ConfigSnapshot fetchedConfig = data.config;

		// A fetch is accepted when it has a snapshot whose version is at least timestamp, or has
		// no snapshot and status 1. With timestamp 100, version 99 calls retryFetch with the same
		// count and timestamp, while version 100 goes on.
		if(!(fetchedConfig == null ? data.status == 1 : fetchedConfig.version >= timestamp))
		{
			autoFetcher.retryFetch(retryCount, timestamp);
			return TaskUtils.forResult(null);
		}

		// An accepted fetch with no snapshot leaves nothing to compare, so no listener is called.
		if(data.config == null)
			return TaskUtils.forResult(null);

		// With nothing activated, the comparison uses an empty snapshot of version 0, so the first
		// loop sees no keys and every fetched key ends up reported.
		if(activatedConfig == null)
		{
			Date date = ConfigSnapshot.defaultFetchTime;
			JSONObject jData = new JSONObject();
			Date fetchTime = ConfigSnapshot.defaultFetchTime;
			JSONArray jArr = new JSONArray();
			JSONObject jObj = new JSONObject();
			JSONArray jArr2 = new JSONArray();
			activatedConfig = new ConfigSnapshot(jData, fetchTime, jArr, jObj, 0L, jArr2);
		}

		// unchanged keys are removed from this copy, so whatever remains is new or changed
		ConfigSnapshot fetchedCopy = ConfigSnapshot.fromJson(new JSONObject(fetchedConfig.json.toString()));
		HashMap defaultConfigs = activatedConfig.toMetadataMap();
		HashMap fetchedConfigs = fetchedConfig.toMetadataMap();
		HashSet changedKeys = new HashSet();

		// An activated key counts as changed if the fetched config lacks it or its value differs,
		// or if its metadata or metadata-map entry exists on only one side or differs; checking
		// stops at the first hit.
		Iterator<String> keys = activatedConfig.configs.keys();

		while(true)
		{
			if(!keys.hasNext())
				break;

			String key = keys.next();

			if(!fetchedConfig.configs.has(key))
			{
				changedKeys.add(key);
				continue;
			}

			if(!activatedConfig.configs.get(key).equals(fetchedConfig.configs.get(key)))
			{
				changedKeys.add(key);
				continue;
			}

			if
			(
				activatedConfig.metadata.has(key) && !fetchedConfig.metadata.has(key)
				||
				!activatedConfig.metadata.has(key) && fetchedConfig.metadata.has(key)
			)
			{
				changedKeys.add(key);
				continue;
			}

			if
			(
				activatedConfig.metadata.has(key)
				&&
				fetchedConfig.metadata.has(key)
				&&
				!activatedConfig.metadata.getJSONObject(key).toString().equals(fetchedConfig.metadata.getJSONObject(key).toString())
			)
			{
				changedKeys.add(key);
				continue;
			}

			if(defaultConfigs.containsKey(key) != fetchedConfigs.containsKey(key))
			{
				changedKeys.add(key);
				continue;
			}

			if
			(
				defaultConfigs.containsKey(key)
				&&
				fetchedConfigs.containsKey(key)
				&&
				!((Map)defaultConfigs.get(key)).equals(fetchedConfigs.get(key))
			)
			{
				changedKeys.add(key);
				continue;
			}

			// Only keys equal in every respect leave the copy. Changed keys stay in it, and adding
			// them again below does nothing because changedKeys is a set.
			fetchedCopy.configs.remove(key);
		}

		Iterator<String> names = fetchedCopy.configs.keys();

		while(names.hasNext())
		{
			String key = names.next();
			changedKeys.add(key);
		}

		if(changedKeys.isEmpty())
			return TaskUtils.forResult(null);

		// Listeners run while this thread holds the AutoFetcher lock, the same monitor
		// FetchRetryRunnable takes, and each listener receives the same set instance.
		synchronized(autoFetcher)
		{
			for(UpdateListener obj : (Set<UpdateListener>) autoFetcher.listeners)
				obj.onUpdate(changedKeys);
		}

		return TaskUtils.forResult(null);
	}
}
