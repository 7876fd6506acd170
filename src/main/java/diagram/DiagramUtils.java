package diagram;

import android.app.Activity;

import app.startup.AppContextHolder;

/**
 * Helpers of the screens and the chord diagrams.
 */
public final class DiagramUtils {

    /**
     * Each screen that comes to the front is logged as a statistics event.
     */
    public static void onActivityResume(Activity activity) {
        AppContextHolder.trackEvent("Screen", "Resume", activity.getClass().getSimpleName());
    }

    /**
     * Builds the screen again, so it shows what the settings now hold.
     */
    public static void refreshActivity(Activity activity) {
        activity.recreate();
    }
}
