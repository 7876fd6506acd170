/*
 * Takes a chord typed as free text and reports whether it can be used. A ChordTextWatcher is
 * attached to the input field. updateParsingResult runs Chord.parse on the text and shows
 * "recognized" in green or "unrecognized" in red, enabling generate only for a recognized chord.
 * It runs once at creation so the display matches the initial field. AppState.locked keeps
 * generate disabled whatever the parse result.
 */
package obnotix.android.shared.chordfinder.chordselection;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import listeners.ManualButtonListener;

import app.startup.AppContextHolder;

import listener.ChordTextWatcher;

import selector.ChordSelectorActivity;

import obnotix.android.chordfinder.R;
import obnotix.apollo.base.Chord;

import state.AppState;

public class ChordSelector_Manual extends ChordSelectorActivity {

	// static values
	public static final int validColor = Color.parseColor("#99CC33");
	/**
	 * Both colours are parsed once, when the class is loaded.
	 */
	public static final int invalidColor = Color.parseColor("#CC0000");

	//UI elements
	public EditText chordInputField;
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.manual));
        setContentView (R.layout.chordselector_manual);
        
        // Must be assigned before updateParsingResult, which reads the field's text.
        chordInputField = (EditText) findViewById(R.id.ChordInput);
        Button generatebutton = (Button) findViewById(R.id.Button_Generate);
        // Index 3 continues after the indexes 0 to 2 used by the menu's ManualButtonListener
        // buttons.
        generatebutton.setOnClickListener(new ManualButtonListener(this, 3));
        generatebutton.setEnabled(!AppState.locked);
        chordInputField.addTextChangedListener(new ChordTextWatcher(this, 1));
        updateParsingResult();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
    public final void onStart() {
        Context context = AppContextHolder.appContext;
        super.onStart();	
     }
	
	/* updates the parsing-result display and enables/disables the generate button 
	 * displays recognized/unrecognized if the text input field has at least one character
	 * displays an empty string if it is empty
	 */
	public final void updateParsingResult() {
		TextView text = (TextView) findViewById(R.id.ParsingResult);
		Button button = (Button) findViewById(R.id.Button_Generate);
		// The input counts as recognized only if parsing does not throw and the chord has a
		// non-null voicing; any exception counts as unrecognized.
		boolean recognized = false;
		
		if (chordInputField.getText().length() > 0)
		{
			try {
				Chord chord = Chord.parse(chordInputField.getText().toString());
				if (chord.getVoicing() != null)
				{
					recognized = true;
				}
			} catch (Exception e) {
				recognized = false;
			}
			if (recognized) {
				text.setText(R.string.recognized);
				text.setTextColor(validColor);
				button.setEnabled(true);
			}
			else {
				text.setText(R.string.unrecognized);
				text.setTextColor(invalidColor);
				button.setEnabled(false);
			}
		} 
		else 
		{
			// With empty input the result text is cleared and generate is disabled, with no parse
			// attempted.
			text.setText("");
			button.setEnabled(false);
		}
		
		// Applied last, so the lock overrides every branch above.
		if(AppState.locked) {
			button.setEnabled(false);
		}
	}
	
}
