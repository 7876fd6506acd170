package obnotix.android.shared.chordfinder.resultbrowsers;

import android.view.MotionEvent;
import android.view.View;

import obnotix.android.shared.chordfinder.resultbrowsers.ZoomedChordFingeringFragment;

/**
 * Hands the touches on the zoomed diagram to the fragment's gesture detector (code 1, the only one
 * built), so swipes play the fingering; a touch it does not take still reaches the click listener.
 */
public final class DiagramTouchListener implements View.OnTouchListener {
    public final ZoomedChordFingeringFragment fragment;
    public final int code;

    public DiagramTouchListener(ZoomedChordFingeringFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reads fragment.gestureDetector on every touch, so the detector must exist before the
        // first touch; a false result leaves the event to the view's own handling.
        return fragment.gestureDetector.onTouchEvent(event);
    }
}
