package diagram;

import android.app.Activity;
import android.content.Context;
import android.view.View;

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
     * A chord name as shown: its accidentals as the signs ♯ and ♭, e.g. "Bb7/F#" as "B♭7/F♯".
     */
    public static CharSequence formatChordText(Context context, String text) {
        return text.replace("#", "♯").replaceAll("([A-G])b", "$1♭");
    }

    /**
     * Gives the container of a result screen a 5 dp margin on every side.
     */
    public static void setupLayout(View view) {
        int padding = (int) (5.0f * view.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
    }
}
