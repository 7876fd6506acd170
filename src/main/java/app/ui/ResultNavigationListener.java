/*
 * Click listener that moves a ZoomedResult to the next or previous chord fingering, wrapping at
 * either end, and then refreshes its fragment. The direction is fixed at construction.
 */
package app.ui;

import android.view.View;

import obnotix.android.shared.chordfinder.resultbrowsers.ZoomedResult;

public final class ResultNavigationListener implements View.OnClickListener {
    public final int direction;
    public final ZoomedResult result;
    
    public ResultNavigationListener(ZoomedResult result, int mode) {
        this.direction = mode;
        this.result = result;
    }
    
    @Override
    public final void onClick(final View view) {
        ZoomedResult result;

        int index;
        result = this.result;

        int mode = this.direction;
        // Mode 0 steps forward, any other mode steps back; both wrap around
        switch (mode) {
            case 0:
                index = result.fingeringIndex + 1;
                
                // With 4 fingerings, index 3 advances to 4 and wraps to 0.
                if (index >= result.chordFingerings.size()) {
                    index = 0;
                }
                
                result.fingeringIndex = index;
                result.refreshFragment();
                break;

            default:
                index = result.fingeringIndex - 1;
                
                if (index < 0) {
                    // Stepping back from index 0 wraps to the last index. With an empty list this
                    // sets the index to -1.
                    index = result.chordFingerings.size() - 1;
                }
                
                result.fingeringIndex = index;
                result.refreshFragment();
        }
    }
}
