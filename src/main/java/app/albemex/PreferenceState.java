/*
 * Wraps one boolean shared preference and exposes it as a lazily created MutableSharedFlow. The
 * first getFlow call builds the flow and an IO-dispatcher scope, then emits the cached or stored
 * value. Writers such as AppSettings.setStatsEnabled update prefs and cachedValue, and emit into
 * the flow only once getFlow has created it.
 */
package app.albemex;

import android.content.SharedPreferences;

import h3.CoroutineUtilsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Class representing operations for user Preferences that support states.
 */
public final class PreferenceState {
    //Shared Preferences reference
    public final SharedPreferences prefs;

    //Shared Preference key / identifier
    public final String key;

    //Preference default
    public final Object defaultValue;

    /**
     * Null until the value is first read or written.
     */
    public Object cachedValue = null;

    /**
     * Both stay null until getFlow runs, so writes made before that only update prefs and
     * cachedValue.
     */
    public CoroutineScope scope = null;
    public kotlinx.coroutines.flow.MutableSharedFlow flow = null;

    public PreferenceState(SharedPreferences prefs, String key) {
        // Every instance defaults to true, and getFlow casts defaultValue to Boolean, so only
        // boolean preferences fit.
        Boolean defaultValue = true;
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final kotlinx.coroutines.flow.MutableSharedFlow getFlow() {
        if (flow == null) {
            kotlinx.coroutines.channels.BufferOverflow mode = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
            flow = new kotlinx.coroutines.flow.MutableSharedFlow(1, 1, mode);

            scope = CoroutineUtilsKt.scopeFor(Dispatchers.IO);

            // A value already cached wins over the stored one, so it is not read from prefs again.
            Object value = cachedValue;
            if (value == null) {
                boolean booleanValue = (Boolean) defaultValue;
                value = prefs.getBoolean(key, booleanValue);

                cachedValue = value;
            }
            kotlinx.coroutines.flow.MutableSharedFlow currentFlow = flow;

            if (currentFlow != null) {
                CoroutineScope scope = this.scope;
                if (scope != null) {
                    CoroutineUtilsKt.launchCoroutine(scope, 0, new PreferenceEmitTask(currentFlow, value, null), 3);
                }
            }
        }

        kotlinx.coroutines.flow.MutableSharedFlow flowResult = flow;
        return flowResult;
    }

}
