/*
 * Parses the manual selector's text again after every change, whatever the code is; the two
 * earlier callbacks do nothing.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;

import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Manual;

/**
 * Watches the manual selector's input; code 1 parses the text again after every change.
 */
public final class ChordTextWatcher implements TextWatcher {
    public final ChordSelector_Manual selector;
    public final int code;

    public ChordTextWatcher(ChordSelector_Manual selector, int code) {
        this.selector = selector;
        this.code = code;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This runs once the edit is applied, so the selector parses the new text.
        selector.updateParsingResult();
    }
}
