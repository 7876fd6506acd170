/*
 * Moves the favorites browser one chord forward or back and redraws it.
 */
package browsing;

import android.view.View;

import obnotix.android.shared.chordfinder.favorites.ZoomedFavoriteBrowser;

/**
 * Next (0) and previous (1) buttons of the favorites browser; both wrap around the list.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final ZoomedFavoriteBrowser browser;
    public final int direction;

    public NavigationClickListener(ZoomedFavoriteBrowser browser, int direction) {
        this.browser = browser;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        int index;
        // With three chords, next from index 2 gives 3, which wraps to 0; previous from index 0
        // gives -1, which wraps to 2.
        switch (direction) {
            case 0:
                index = browser.chordIndex + 1;
                if (index >= browser.chords.size()) {
                    index = 0;
                }
                break;
            default:
                index = browser.chordIndex - 1;
                if (index < 0) {
                    index = browser.chords.size() - 1;
                }
        }
        // Stored on the browser before the redraw is requested.
        browser.chordIndex = index;
        browser.showCurrentChord();
    }
}
