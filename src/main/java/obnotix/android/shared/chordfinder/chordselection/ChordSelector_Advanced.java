/*
 * Lets the user build a chord from a root letter and accidental, a chord type chosen in a spinner,
 * and an optional bass letter and accidental, and shows the resulting name in
 * SelectedChordDisplay. onCreate builds two rows of letter buttons from the sorted entries of
 * ChordCatalog(1), wires the four accidental buttons, and fills the spinner with every chord type
 * name from the groups of ChordCatalog(0). It then calls updateDisplay. The public selection
 * fields start as root E with no accidentals and no bass, and the listeners are given this
 * activity; updateDisplay reads those fields each time it runs.
 */
package obnotix.android.shared.chordfinder.chordselection;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.startup.AppContextHolder;

import listener.SpinnerSelectionListener;

import music.theory.Letter;

import chordtype.ChordTypeEntry;
import chordtype.ChordTypeGroup;

import app.chords.ChordCatalog;

import java.util.ArrayList;
import java.util.Collections;

import selector.ChordSelectorActivity;
import selector.ChordButtonListener;

import diagram.DiagramUtils;

import obnotix.android.chordfinder.R;

import state.AppState;

public class ChordSelector_Advanced extends ChordSelectorActivity {

	// static values
	public static final int defaultIndex = 0;
	
	// current selection
	public String rootNote;
	/**
	 * An empty string marks "none selected"; updateDisplay calls equals on bassNote, so these
	 * fields must be non-null once onCreate has run.
	 */
	public String rootAccidental;
	public String bassNote;
	public String bassAccidental;
	
	//create the defining selection
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.advanced));
        setContentView (R.layout.chordselector_advanced);
        
        LinearLayout.LayoutParams layoutparams;
		LinearLayout container;
		Button tempButton;
		// This value becomes the margin on all four sides of each letter button.
		int padding = DiagramUtils.dpToPx(2.0f, this);

		// The initial selection is set before updateDisplay runs at the end of onCreate.
		rootNote = "E";
		bassAccidental = "";
		bassNote = "";
		rootAccidental = "";

        //get all the notes 
        
        ChordCatalog catalog = new ChordCatalog (1);
		ArrayList<Letter> notes = catalog.entries;
		// Sorts the letters by their natural order so the buttons appear in that order; Letter
		// must be Comparable for this to compile.
		Collections.sort(notes);
		
		
		//Populate the notes buttons
        container = (LinearLayout) findViewById(R.id.PitchClass_LetterSelection);
        
        for (Letter letter : notes) {
			tempButton = new Button (this);
			// Width and height are 45 scaled by screen density, so at a density of 2.0 each button
			// is (int)(45 * 2.0) = 90 pixels square.
			tempButton.setWidth((int)(45 * getResources().getDisplayMetrics().density));
			tempButton.setHeight((int)(45 * getResources().getDisplayMetrics().density));
			// Every root-letter button shares id 1, and every bass-letter button below shares id
			// 3, so the id tells the rows apart while the label tells buttons apart within a row.
			tempButton.setId(1);
			String notelabel = letter.name;
			// Letter and accidental buttons all use listener index 1; the generate button uses
			// index 0.
			tempButton.setOnClickListener(new ChordButtonListener(this, 1));
			tempButton.setText(notelabel);
			layoutparams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			((LinearLayout.LayoutParams)layoutparams).bottomMargin = padding;
			((LinearLayout.LayoutParams)layoutparams).topMargin = padding;
			((LinearLayout.LayoutParams)layoutparams).leftMargin = padding;
			((LinearLayout.LayoutParams)layoutparams).rightMargin = padding;
			tempButton.setLayoutParams(layoutparams);
			container.addView(tempButton);
		}
        
        container = (LinearLayout) findViewById(R.id.BassNote_LetterSelection);
        for (Letter letter : notes) 
		{
			tempButton = new Button (this);
			tempButton.setWidth((int)(45 * getResources().getDisplayMetrics().density));
			tempButton.setHeight((int)(45 * getResources().getDisplayMetrics().density));
			tempButton.setId(3);
			String notelabel = letter.name;
			tempButton.setOnClickListener(new ChordButtonListener(this, 1));
			tempButton.setText(notelabel);
			layoutparams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			((LinearLayout.LayoutParams)layoutparams).bottomMargin = padding;
			((LinearLayout.LayoutParams)layoutparams).topMargin = padding;
			((LinearLayout.LayoutParams)layoutparams).leftMargin = padding;
			((LinearLayout.LayoutParams)layoutparams).rightMargin = padding;
			tempButton.setLayoutParams(layoutparams);
			container.addView(tempButton);
		}
        
        // The accidental buttons come from the layout and get the DiagramUtils typeface,
        // presumably for their symbols.
        int [] accidental_button_ids = {R.id.PitchClass_Flat, R.id.PitchClass_Sharp, R.id.BassNote_Flat, R.id.BassNote_Sharp};
		for (int id : accidental_button_ids) {
			tempButton = (Button) findViewById(id);
			tempButton.setOnClickListener(new ChordButtonListener(this, 1));
			tempButton.setTypeface(DiagramUtils.loadTypeface(this));
		}
		//setup chord type spinner
        ArrayList<ChordTypeEntry> typelist = new ArrayList<ChordTypeEntry>();
        catalog = new ChordCatalog(0);
		ArrayList<ChordTypeGroup> groups = catalog.entries;
		
		// Merges the names from every group into one list, so the spinner shows all types in a
		// single sorted order, whatever their group; a name found in two groups appears twice.
		for (ChordTypeGroup group : groups) {
			typelist.addAll(group.names);
		}
		Collections.sort(typelist);
		// ArrayAdapter needs plain labels here, so only each entry's name is copied into the
		// array, in the sorted order.
		String[] realtypelist = new String[typelist.size()];
		
		for (int i = 0; i < typelist.size(); i++) {
			realtypelist[i] = typelist.get(i).name;
		}
		Spinner typespinner = (Spinner) findViewById(R.id.advanced_chordtype_spinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, realtypelist);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typespinner.setAdapter(adapter);
		// The spinner listener uses index 2, separate from the button indexes 0 and 1.
		typespinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
		
		Button generatebutton = (Button) findViewById(R.id.Generate);
		generatebutton.setOnClickListener(new ChordButtonListener(this, 0));
		// The lock is checked only once, at creation; later changes to AppState.locked do not
		// re-enable or disable this button.
		generatebutton.setEnabled(!AppState.locked);
		
        // Must run after the spinner's adapter is set, because updateDisplay calls toString on the
        // selected item, which is null for an empty list.
        updateDisplay();
    }
    

	@Override
	public final void onStart() {
	    Context context = AppContextHolder.appContext;
	    super.onStart();	
	}
	
	//update the selected chord display
	public final void updateDisplay() {
		// The views are looked up again on every call, so this works whenever the layout is set,
		// with no cached references.
		TextView selectedchorddisplay = (TextView) findViewById(R.id.SelectedChordDisplay);
		Spinner spinner = (Spinner) findViewById(R.id.advanced_chordtype_spinner);
		String selectedchordtype = spinner.getSelectedItem().toString();
		
		
		CharSequence display;
		
		//general string composition
		
		if (bassNote.equals("")) { //no bass note
			// An empty bassNote gives the plain name; any other value, such as "G" with accidental
			// "", uses the form that adds the bass part.
			display = DiagramUtils.buildChordName(this, rootNote, rootAccidental, selectedchordtype);
		}
		else { //bass note selected
			display = DiagramUtils.buildChordNameWithBass(this, rootNote, rootAccidental, selectedchordtype, bassNote, bassAccidental);
		}

	  selectedchorddisplay.setText(display);
	}
	
}
