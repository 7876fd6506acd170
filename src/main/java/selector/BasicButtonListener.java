/*
 * Handles the basic chord selector's buttons by code. Code 0 builds a chord from the selector's
 * root letter, accidental and chord type and hands it back. Any other code updates one of those
 * three fields from the tapped button's label and then refreshes the chord-name display.
 */
package selector;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import diagram.DiagramUtils;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Basic;
import obnotix.apollo.base.Chord;

/**
 * Clicks of the basic selector: 0 is Generate, 1 a letter, accidental or chord-type button.
 */
public final class BasicButtonListener implements View.OnClickListener {
    public final ChordSelector_Basic selector;
    public final int code;

    public BasicButtonListener(ChordSelector_Basic selector, int code) {
        this.selector = selector;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        ChordSelector_Basic screen = this.selector;
        switch (code) {
            case 0:
                // The chord type is kept in bassNote
                screen.returnChord(Chord.parse(screen.rootNote + screen.rootAccidental + screen.bassNote));
                return;
            default:
                String text = ((Button) view).getText().toString();
                // A letter button is recognised by its parent being the LetterSelection group. Any
                // other button that is neither Sharp nor Flat is taken as a chord type.
                if (((View) view.getParent()).getId() == R.id.LetterSelection) {
                    screen.rootNote = text;
                } else if (view.getId() == R.id.Sharp || view.getId() == R.id.Flat) {
                    // A second tap on the same accidental takes it off again.
                    screen.rootAccidental = screen.rootAccidental.equals(text) ? "" : text;
                } else {
                    screen.bassNote = text;
                }
                TextView display = (TextView) screen.findViewById(R.id.SelectedChordDisplay);
                // The display is rebuilt from all three fields after each tap.
                display.setText(DiagramUtils.buildChordName(screen, screen.rootNote, screen.rootAccidental, screen.bassNote));
                return;
        }
    }
}
