/*
 * Collects metric events in memory and sends them in batches through a statsd client. Recording
 * coroutines append to the list while holding this object's monitor. flushBuffer takes that same
 * monitor, keeps the events from the last day, empties the list, and sends each kept event as a
 * counter increment or a gauge, with its tags flattened to key:value strings. resetFlushJob
 * cancels any stored flush job and hands a FlushBufferCoroutine to launchCoroutine in an
 * IO-dispatcher scope. Nothing is sent unless enabled is true and the client holder supplies a
 * client.
 */
package app.stats;

import h3.CoroutineUtilsKt;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;
import kotlin.text.StringsKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StatsBuffer {
    public final StatsClientHolder client;
    /**
     * Pending StatsEvent objects; guarded by synchronizing on this StatsBuffer, which both
     * RecordEventCoroutine and flushBuffer do.
     */
    public final ArrayList buffer;
    public JobSupport flushJob;
    /**
     * Starts false, so flushBuffer sends nothing until something sets it to true.
     */
    public boolean enabled;
    /**
     * Sixty seconds in kotlin.time.Duration's packed long form, where the low bit marks the unit:
     * 0 for nanoseconds, 1 for milliseconds.
     */
    public final long flushInterval;

    public StatsBuffer(StatsClientHolder statsClientHolder) {
        this.client = statsClientHolder;
        this.buffer = new ArrayList();
        DurationUnit secondsUnit = DurationUnit.SECONDS;
        Intrinsics.checkNotNullParameter(secondsUnit, "unit");
        long encodedInterval;
        if (secondsUnit.compareTo(secondsUnit) <= 0) {
            // For 60 seconds this gives 60,000,000,000 ns, shifted left to 120,000,000,000; the
            // cleared low bit marks nanoseconds.
            encodedInterval = DurationUnitKt.convertDurationUnit(60L, secondsUnit, DurationUnit.NANOSECONDS) << 1;
        } else {
            long seconds = 60;
            DurationUnit nanosUnit = DurationUnit.NANOSECONDS;
            long maxInSeconds = DurationUnitKt.convertDurationUnit(4611686018426999999L, nanosUnit, secondsUnit);
            long lowerBound = -maxInSeconds;
            LongProgression longRange = new LongRange(lowerBound, maxInSeconds);
            if (lowerBound <= seconds && seconds <= longRange.getLast()) {
                encodedInterval = DurationUnitKt.convertDurationUnit(seconds, secondsUnit, nanosUnit) << 1;
            } else {
                DurationUnit millisUnit = DurationUnit.MILLISECONDS;
                Intrinsics.checkNotNullParameter(millisUnit, "targetUnit");
                long millis = DurationUnitKt.convertDurationUnit(seconds, secondsUnit, millisUnit);
                // clamp to the range a millisecond duration can hold
                if (millis < -4611686018427387903L) {
                    millis = -4611686018427387903L;
                } else if (millis > 4611686018427387903L) {
                    millis = 4611686018427387903L;
                }
                encodedInterval = (millis << 1) + 1;
            }
        }
        this.flushInterval = encodedInterval;
    }

    public static final void flushBuffer(StatsBuffer statsBuffer) {
        // The monitor is held for the whole send, so no new event can be added until every kept
        // event has been handed to the client.
        synchronized (statsBuffer) {
            if (statsBuffer.enabled) {
                StatsdClient client = statsBuffer.client.getClient();
                // With no client, the buffer is left intact and its events wait for a later flush.
                if (client == null) {
                    return;
                }
                // events older than one day are dropped
                long cutoffMillis = System.currentTimeMillis() - 86400000;
                ArrayList toSend = new ArrayList();
                ArrayList buffered = statsBuffer.buffer;
                // Example: a flush at 100,000,000 ms keeps events created at 13,600,000 ms or
                // later (100,000,000 − 86,400,000).
                ArrayList recent = new ArrayList();
                Iterator it = buffered.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((StatsEvent) next).createdAt >= cutoffMillis) {
                        recent.add(next);
                    }
                }
                toSend.addAll(recent);
                // Clearing after the copy discards expired events, and it also means an event that
                // fails to send below is not retried.
                statsBuffer.buffer.clear();
                java.util.Iterator sendIterator = toSend.iterator();
                while (true) {
                    if (!sendIterator.hasNext()) {
                        break;
                    }
                    StatsEvent statsEvent = (StatsEvent) sendIterator.next();
                    try {
                        LinkedHashMap allTags = new LinkedHashMap();
                        allTags.putAll(statsEvent.tags);
                        // Added after the event's own tags, so it replaces any tag already named
                        // timestamp; the value is in whole seconds, e.g. 12,345 ms gives "12".
                        allTags.put("timestamp", String.valueOf(statsEvent.createdAt / 1000));
                        LinkedHashMap nonBlankTags = new LinkedHashMap();
                        for (Map.Entry entry : (Set<Map.Entry>) allTags.entrySet()) {
                            // Tags whose value is empty or only whitespace are left out of the
                            // list that is sent.
                            if (!StringsKt.isBlank((CharSequence) entry.getValue())) {
                                nonBlankTags.put(entry.getKey(), entry.getValue());
                            }
                        }
                        ArrayList tagStrings = new ArrayList(nonBlankTags.size());
                        for (Map.Entry keptEntry : (Set<Map.Entry>) nonBlankTags.entrySet()) {
                            Object key = keptEntry.getKey();
                            // ':' and ',' separate tags, so they are stripped from values
                            String sanitizedValue = StringsKt.replace(StringsKt.replace((String) keptEntry.getValue(), ":", "_", false), ",", "", false);
                            // For key device and value a:b,c the tag becomes device:a_bc.
                            tagStrings.add(key + ":" + sanitizedValue);
                        }
                        // Ordinal 0 sends a counter increment and 1 sends a gauge; any other
                        // ordinal sends nothing.
                        int ordinal = statsEvent.type.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                Long gaugeValue = statsEvent.value;
                                if (gaugeValue != null) {
                                    String eventName = statsEvent.name;
                                    long longValue = gaugeValue;
                                    String[] gaugeTags = (String[]) tagStrings.toArray(new String[0]);
                                    client.gauge(longValue, eventName, Arrays.copyOf(gaugeTags, gaugeTags.length));
                                } else {
                                    // A gauge without a value is reported and skipped, not sent as
                                    // zero.
                                    CoroutineUtilsKt.reportException(new Exception("Gauge value is null"));
                                }
                            }
                        } else {
                            String eventName = statsEvent.name;
                            String[] counterTags = (String[]) tagStrings.toArray(new String[0]);
                            client.increment(eventName, Arrays.copyOf(counterTags, counterTags.length));
                        }
                    } catch (Exception e) {
                        // A failure on one event is reported and the loop moves on to the next.
                        CoroutineUtilsKt.reportException(e);
                    }
                }
            }
        }
    }

    public final void resetFlushJob() {
        // Errors from cancelling are swallowed, so a new flush is still started.
        try {
            Job job = this.flushJob;
            if (job != null) {
                job.cancel(null);
            }
        } catch (Exception unused) {
        }
        this.flushJob = null;
        CoroutineScope ioScope = CoroutineUtilsKt.scopeFor(Dispatchers.IO);
        // The flush runs in an IO-dispatcher scope instead of on the caller's thread.
        CoroutineUtilsKt.launchCoroutine(ioScope, 0, new FlushBufferCoroutine(this, null), 3);
    }
}
