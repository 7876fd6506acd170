/*
 * Handles the advanced chord selector's buttons by code. Code 0 reads the chord type from the
 * spinner, appends a slash bass when one is set and returns the parsed chord. Other codes set the
 * root letter, toggle the bass letter, or toggle the root or bass accidental from the button
 * label, then refresh the display.
 */
package selector;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Advanced;
import obnotix.apollo.base.Chord;

/**
 * Clicks of the advanced selector: 0 is Generate, 1 a root or bass letter (button id 1 or 3) or an
 * accidental button.
 */
public final class ChordButtonListener implements View.OnClickListener {
    public final ChordSelector_Advanced selector;
    public final int code;

    public ChordButtonListener(ChordSelector_Advanced selector, int code) {
        this.selector = selector;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        ChordSelector_Advanced screen = this.selector;
        switch (code) {
            case 0:
                String type = ((Spinner) screen.findViewById(R.id.advanced_chordtype_spinner)).getSelectedItem().toString();
                // With no bass letter the bass accidental is dropped. So root C, type m7 and bass
                // E with ♭ give "Cm7/E♭", while no bass letter gives "Cm7".
                String bass = screen.bassNote.equals("") ? "" : "/" + screen.bassNote + screen.bassAccidental;
                screen.returnChord(Chord.parse(screen.rootNote + screen.rootAccidental + type + bass));
                return;
            default:
                String text = ((Button) view).getText().toString();
                int id = view.getId();
                // Buttons with id 1 are root letters and buttons with id 3 are bass letters. Any
                // button that is neither of these nor a root accidental sets the bass accidental.
                if (id == 1) {
                    screen.rootNote = text;
                } else if (id == 3) {
                    // A second tap on the bass letter takes the bass off again.
                    screen.bassNote = screen.bassNote.equals(text) ? "" : text;
                } else if (id == R.id.PitchClass_Flat || id == R.id.PitchClass_Sharp) {
                    screen.rootAccidental = screen.rootAccidental.equals(text) ? "" : text;
                } else {
                    screen.bassAccidental = screen.bassAccidental.equals(text) ? "" : text;
                }
                screen.updateDisplay();
                return;
        }
    }
}
