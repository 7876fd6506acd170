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

/**
 * Holds recorded events until a flush sends them to the statsd client; every access to the buffer
 * list synchronizes on this object.
 */
public final class StatsBuffer {
    public final StatsClientHolder client;
    public final ArrayList buffer;
    public JobSupport flushJob;
    public boolean enabled;
    public final long flushInterval;

    public StatsBuffer(StatsClientHolder statsClientHolder) {
        this.client = statsClientHolder;
        this.buffer = new ArrayList();
        DurationUnit durationUnit = DurationUnit.SECONDS;
        Intrinsics.checkNotNullParameter(durationUnit, "unit");
        long j;
        // A unit always compares equal to itself, so only this branch runs.
        if (durationUnit.compareTo(durationUnit) <= 0) {
            // Duration encoding keeps the value shifted left by one with a low bit of 0 for
            // nanoseconds, so 60 s becomes 60,000,000,000 ns stored as 120,000,000,000.
            j = DurationUnitKt.convertDurationUnit(60L, durationUnit, DurationUnit.NANOSECONDS) << 1;
        } else {
            long j2 = 60;
            DurationUnit durationUnit3 = DurationUnit.NANOSECONDS;
            long convertDuration = DurationUnitKt.convertDurationUnit(4611686018426999999L, durationUnit3, durationUnit);
            long lowerBound = -convertDuration;
            LongProgression longRange = new LongRange(lowerBound, convertDuration);
            if (lowerBound <= j2 && j2 <= longRange.getLast()) {
                j = DurationUnitKt.convertDurationUnit(j2, durationUnit, durationUnit3) << 1;
            } else {
                DurationUnit durationUnit2 = DurationUnit.MILLISECONDS;
                Intrinsics.checkNotNullParameter(durationUnit2, "targetUnit");
                long convertDuration2 = DurationUnitKt.toTimeUnit(durationUnit2).convert(j2, DurationUnitKt.toTimeUnit(durationUnit));
                // clamp to the range a millisecond duration can hold
                if (convertDuration2 < -4611686018427387903L) {
                    convertDuration2 = -4611686018427387903L;
                } else if (convertDuration2 > 4611686018427387903L) {
                    convertDuration2 = 4611686018427387903L;
                }
                // Low bit 1 marks a millisecond value.
                j = (convertDuration2 << 1) + 1;
            }
        }
        this.flushInterval = j;
    }

    /**
     * Does nothing unless enabled and a client is available; events then stay in the buffer for a
     * later flush.
     */
    public static final void flushBuffer(StatsBuffer statsBuffer) {
        synchronized (statsBuffer) {
            if (statsBuffer.enabled) {
                StatsdClient client = statsBuffer.client.getClient();
                if (client == null) {
                    return;
                }
                // events older than one day are dropped
                long currentTimeMillis = System.currentTimeMillis() - 86400000;
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = statsBuffer.buffer;
                ArrayList arrayList3 = new ArrayList();
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((StatsEvent) next).createdAt >= currentTimeMillis) {
                        arrayList3.add(next);
                    }
                }
                arrayList.addAll(arrayList3);
                // The buffer is emptied before sending, so a failed send loses that event rather
                // than retrying it.
                statsBuffer.buffer.clear();
                java.util.Iterator it2 = arrayList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    StatsEvent statsEvent = (StatsEvent) it2.next();
                    try {
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        linkedHashMap.putAll(statsEvent.tags);
                        // Adds the event time in whole seconds, which overrides any tag named
                        // timestamp.
                        linkedHashMap.put("timestamp", String.valueOf(statsEvent.createdAt / 1000));
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                            // Blank tag values are omitted.
                            if (!StringsKt.isBlank((CharSequence) entry.getValue())) {
                                linkedHashMap2.put(entry.getKey(), entry.getValue());
                            }
                        }
                        ArrayList arrayList4 = new ArrayList(linkedHashMap2.size());
                        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                            Object key = entry2.getKey();
                            // ':' and ',' separate tags, so they are stripped from values
                            String str2 = StringsKt.replace(StringsKt.replace((String) entry2.getValue(), ":", "_", false), ",", "", false);
                            // For example, a value "a:b,c" is sent as "key:a_bc".
                            arrayList4.add(key + ":" + str2);
                        }
                        int ordinal = statsEvent.type.ordinal();
                        // Ordinal 0 sends a counter increment, 1 a gauge; any other type is
                        // skipped.
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                Long l = statsEvent.value;
                                if (l != null) {
                                    String str3 = statsEvent.name;
                                    long longValue = l;
                                    String[] array = (String[]) arrayList4.toArray(new String[0]);
                                    client.gauge(longValue, str3, Arrays.copyOf(array, array.length));
                                } else {
                                    // A gauge without a value is reported and not sent.
                                    CoroutineUtilsKt.reportException(new Exception("Gauge value is null"));
                                }
                            }
                        } else {
                            String str4 = statsEvent.name;
                            String[] array2 = (String[]) arrayList4.toArray(new String[0]);
                            client.increment(str4, Arrays.copyOf(array2, array2.length));
                        }
                    } catch (Exception e) {
                        // A failure on one event is reported and the loop continues with the next.
                        CoroutineUtilsKt.reportException(e);
                    }
                }
            }
        }
    }

    /**
     * Cancels any earlier flush job, then launches one flush on the IO dispatcher; the new job is
     * not stored in flushJob.
     */
    public final void resetFlushJob() {
        try {
            Job job = this.flushJob;
            if (job != null) {
                job.cancel(null);
            }
        } catch (Exception unused) {
        }
        this.flushJob = null;
        CoroutineScope scopeFor = CoroutineUtilsKt.scopeFor(Dispatchers.IO);
        CoroutineUtilsKt.launchCoroutine(scopeFor, 0, new FlushBufferCoroutine(this, null), 3);
    }
}
