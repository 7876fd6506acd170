package browsing;

import android.widget.CompoundButton;

import obnotix.android.shared.chordfinder.database.FavoritesManager;
import obnotix.android.shared.chordfinder.favorites.ZoomedFavoriteBrowser;
import obnotix.android.shared.chordfinder.resultbrowsers.ZoomedResult;

/**
 * The favorite box of a zoomed screen: checked stores the chord and fingering on screen as a
 * favorite of the screen's instrument (tuning and capo included), unchecked removes it. Code 0 is
 * the favorites browser, 1 the zoomed result.
 */
public final class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int code;

    public FavoriteCheckedListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (code) {
            case 0: {
                ZoomedFavoriteBrowser browser = (ZoomedFavoriteBrowser) owner;
                // The chord is stored by its string form; the fingering is the one currently
                // shown.
                FavoritesManager.manageFavoriteChord(browser.instrument, browser.currentChord.toString(), browser.currentFingering, checked);
                return;
            }
            default: {
                ZoomedResult result = (ZoomedResult) owner;
                // Any code other than 0 lands here. fingeringIndex must be a valid index into
                // chordFingerings, or get throws.
                FavoritesManager.manageFavoriteChord(result.instrument, result.chord.toString(), result.chordFingerings.get(result.fingeringIndex), checked);
            }
        }
    }
}
