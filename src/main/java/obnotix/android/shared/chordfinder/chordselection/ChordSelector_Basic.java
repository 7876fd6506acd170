/*
 * Wires a fixed layout of letter, accidental and chord-type buttons, all with BasicButtonListener
 * index 1, plus a generate button with index 0, and shows an initial chord name. The selection
 * fields start as root E with empty accidental and bass strings. While AppState.locked is true,
 * chord-type buttons outside the first table row are disabled, so only the first row stays usable.
 */
package obnotix.android.shared.chordfinder.chordselection;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.startup.AppContextHolder;

import selector.ChordSelectorActivity;
import selector.BasicButtonListener;

import diagram.DiagramUtils;

import obnotix.android.chordfinder.R;

import state.AppState;

public class ChordSelector_Basic extends ChordSelectorActivity {

	// static values
	public static final int defaultIndex = 0;

	// current selection
	public String rootNote;
	/**
	 * An empty string marks "none selected" for the accidental and bass fields.
	 */
	public String rootAccidental;
	public String bassNote;
	public String bassAccidental;
	
	//create the defining selection
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.basic));
        setContentView (R.layout.chordselector_basic);
      
		//reset the selection
        bassNote = "";
		rootAccidental = "";
		bassAccidental = "";
		rootNote = "E";
		
		//setup noteselection buttons				
        LinearLayout LinLay_Letters = (LinearLayout) findViewById(R.id.LetterSelection);
		// Every child of LetterSelection is cast to Button, so a non-Button child in the layout
		// would throw a ClassCastException here.
		int childcount = LinLay_Letters.getChildCount();
		for (int i = 0; i < childcount; i++) {
			Button currentbutton = (Button) LinLay_Letters.getChildAt(i);
			currentbutton.setOnClickListener(new BasicButtonListener (this, 1));
		}
		
		// Setup accidental buttons
		int[] accidental_button_ids = {R.id.Sharp, R.id.Flat};
		for (int id : accidental_button_ids) {
			Button accidentalbutton = (Button) findViewById(id);
			accidentalbutton.setOnClickListener(new BasicButtonListener (this, 1));
			accidentalbutton.setTypeface(DiagramUtils.loadTypeface(this));
		}
		
		//setup chordtype display
        TableLayout TabLay_ChordType = (TableLayout) findViewById(R.id.ChordTypeSelection);
		childcount = TabLay_ChordType.getChildCount();
		for (int i= 0; i < childcount; i++) {
			// Each TableRow's children are all cast to Button and all get the same listener index,
			// 1.
			TableRow tablerow = (TableRow) TabLay_ChordType.getChildAt(i);
			for (int ii = 0; ii < tablerow.getChildCount(); ii++) {
				Button currentbutton = (Button) tablerow.getChildAt(ii);
				currentbutton.setOnClickListener(new BasicButtonListener (this, 1));
				// Row index 0 is never disabled; with the lock on and, for example, three rows,
				// rows 1 and 2 are disabled. This is checked only at creation.
				if (!(i == 0)) // when not in the first row
				{ 
					if (AppState.locked) {
						currentbutton.setEnabled(false);
					}
				}
			}
		}
		//setup generate button
		Button generatebutton = (Button) findViewById(R.id.Generate);
		generatebutton.setOnClickListener(new BasicButtonListener (this, 0));
        
        //Set chordname display appropriately 
        TextView selectedchorddisplay = (TextView) findViewById(R.id.SelectedChordDisplay);
        // Built after the fields are reset, so it uses the initial values; nothing in this class
        // changes this text again.
        selectedchorddisplay.setText(DiagramUtils.buildChordName(this, rootNote, rootAccidental, bassNote));
	}
	
	@Override
	public final void onStart() {
	    Context context = AppContextHolder.appContext;
	    super.onStart();	
	}

}
