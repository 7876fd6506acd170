/*
 * Holds process-wide values: the application, a lifecycle for the whole process and small
 * factories for state flows and lazy values. The process lifecycle counts started activities,
 * moving to STARTED on the first and back to CREATED when the last one stops.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

public final class AppState {
    public static Application application;

    /** Started while any activity of the app is started; AppInitializer.register hooks it up. */
    public static final ProcessLifecycle process = new ProcessLifecycle();

    public static MutableStateFlow wrap(boolean value) {
        return new MutableStateFlow(value);
    }

    public static LazyValue lazy(Function0 provider) {
        return new LazyValue(provider);
    }

    public static ProcessLifecycle lifecycleOwner() {
        return process;
    }

    public static final class ProcessLifecycle implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
        public final LifecycleRegistry registry = new LifecycleRegistry(this);
        public int startedActivities;

        ProcessLifecycle() {
            // Moves to CREATED right away, so observers added later start from there.
            registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment tests the old count: only 0 to 1 sends ON_START; a second activity
            // starting (1 to 2) sends nothing.
            if (startedActivities++ == 0) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Android starts the next activity before stopping the previous one, so moving between
            // screens keeps the count at 1 or more and sends no ON_STOP.
            if (--startedActivities == 0) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
