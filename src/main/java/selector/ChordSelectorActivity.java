package selector;

import android.app.Activity;
import android.content.Intent;

import app.albemex.MainMenuActivity;

import obnotix.apollo.base.Chord;

/**
 * Base of the basic, advanced and manual chord selectors, which are started for a result by the
 * chord selector menu.
 */
public abstract class ChordSelectorActivity extends MainMenuActivity {

    /**
     * Hands the chosen chord back to the chord selector menu, which looks up its fingerings.
     */
    public final void returnChord(Chord chord) {
        // The menu reads the chord under this key on RESULT_OK; finish() takes the user straight
        // back to it.
        setResult(Activity.RESULT_OK, new Intent().putExtra("intent_extra_chord", chord));
        finish();
    }
}
