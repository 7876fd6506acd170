/*
 * Gesture listener that turns a horizontal fling of more than 75 pixels into a diagram MIDI
 * playback on the zoomed fingering fragment and logs the swipe direction through
 * MapsKt.writeFileSafely. A rightward fling passes false to playDiagramMidi and a leftward fling
 * passes true. Shorter flings are reported as unhandled.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.albemex.util.MapsKt;

import obnotix.android.shared.chordfinder.resultbrowsers.ZoomedChordFingeringFragment;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomedChordFingeringFragment fragment;
    private final static float SWIPE_THRESHOLD = 75;
    
    public SwipeGestureListener(ZoomedChordFingeringFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, float v2,
            final float n) {
        // A positive delta means the finger moved right. The velocity arguments play no part in
        // the decision.
        final float deltaX = ((android.view.MotionEvent)motionEvent2).getX() - ((android.view.MotionEvent)
                motionEvent).getX();

        final String tag = "NormalChordFinder";
        ZoomedChordFingeringFragment fragment = this.fragment;
        final ZoomedChordFingeringFragment zoomedChordFingeringFragment = fragment;
        boolean handled = true;

        // Start x 100 and end x 200 give a delta of 100, above 75, so this branch plays with
        // false. An end x of 20 gives a leftward move of 80 and takes the next branch.
        if (deltaX > SwipeGestureListener.SWIPE_THRESHOLD) {
            ZoomedChordFingeringFragment.playDiagramMidi(zoomedChordFingeringFragment, false);
            MapsKt.writeFileSafely(tag, "ZoomedResultSwipe", "LeftToRight");
        }
        else if (((android.view.MotionEvent)motionEvent).getX() - ((android.view.MotionEvent)motionEvent2).getX() 
                > (float)SwipeGestureListener.SWIPE_THRESHOLD) {
            ZoomedChordFingeringFragment.playDiagramMidi(fragment, true);
            
            MapsKt.writeFileSafely(tag, "ZoomedResultSwipe", "RightToLeft");
        }
        else {
            // Flings of 75 pixels or less in both directions return false, so the gesture is not
            // consumed.
            handled = false;
        }
        
        return handled;
    }
}
