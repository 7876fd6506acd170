/*
 * Builds a menu of three buttons, labelled basic, advanced and manual, inside the Button_Container
 * view, each carrying a ManualButtonListener with its own index. onCreate hands all setup to
 * setUpMenu, which makes the required super.onCreate call itself before inflating the layout. When
 * a started activity returns with request code 1 and RESULT_OK, the returned Chord is passed to a
 * ChordLookupTask built on a NormalChordFinder to find its voicings. Any other request code goes
 * to the superclass.
 */
package obnotix.android.shared.chordfinder.chordselection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.LinearLayout;

import app.startup.AppContextHolder;

import java.util.ArrayList;

import app.albemex.MainMenuActivity;

import listeners.ManualButtonListener;

import diagram.DiagramUtils;

import lookup.ChordLookupTask;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.finders.NormalChordFinder;
import obnotix.apollo.base.Chord;

import app.drawer.MenuItem2;

public class ChordSelectorMenuActivity extends MainMenuActivity {

	// static values
	public static final int defaultIndex = 0;

	
	////////////////////////
	//    ACTIVITY		  //
	////////////////////////
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
		// super.onCreate is called inside setUpMenu, so this call must stay, or Android rejects
		// the activity for not calling through to the superclass.
		setUpMenu(savedInstanceState);
	}
	
	@Override
	public final void onStart() {
	    super.onStart();	
	    Context context = AppContextHolder.appContext;
	}
	
	//get the result from one of the called activities
	@Override
    public final void onActivityResult(int requestcode, int resultcode, Intent intent) {
		// Only request code 1 is handled here; any other code falls to the default branch.
		switch(requestcode) {
	
			case 1:{
				// get the chord and find its voicings
				if (resultcode == Activity.RESULT_OK) {
					// The chord is read only after RESULT_OK, since a cancelled result may carry
					// no intent; the extra key must match the one the returning activity wrote.
					Chord chord = intent.getParcelableExtra("intent_extra_chord");
					NormalChordFinder chordfinder = new NormalChordFinder (this); 
					ChordLookupTask task = new ChordLookupTask (chordfinder);
					task.execute(chord);
				}
				// Without this break, case 1 would fall into the default branch and also forward
				// the result to the superclass.
				break;
			}
			default: {
				super.onActivityResult(requestcode, resultcode, intent);
			}
		}
	}
	
	
	public final void setUpMenu (Bundle savedInstanceState) {
		////////////////////////
		//   INITIALIZATION   //
		////////////////////////
		super.onCreate(savedInstanceState);
		setContentView(R.layout.generic_structured_menu_layout);
		
		//Set the menu's title
		setActivityTitle(getString(R.string.chord_selector));
		
		
		LinearLayout LinLay_MenuButtons;
		// findViewById works only after setContentView above has inflated the layout; before that
		// it would return null.
		LinLay_MenuButtons = (LinearLayout) findViewById (R.id.Button_Container);
	
		
		//Set up the buttons (text, listener, etc)
		ArrayList<MenuItem2> buttons = new ArrayList<MenuItem2>();
		
		// The indexes 0, 1 and 2 given to the listeners follow the order in which the items are
		// added to the list below.
		MenuItem2 basicItem = new MenuItem2();
		basicItem.label = getString(R.string.basic);
		basicItem.listener = new ManualButtonListener(this, 0);
		MenuItem2 advancedItem = new MenuItem2();
		advancedItem.label = getString(R.string.advanced);
		advancedItem.listener = new ManualButtonListener(this, 1);
		MenuItem2 manualItem = new MenuItem2();
		manualItem.label = getString(R.string.manual);
		manualItem.listener = new ManualButtonListener(this, 2);
		
		
		buttons.add(basicItem);
		buttons.add(advancedItem);
		buttons.add(manualItem);
	
		//calculate margins between the buttons
		int dvcpadding = DiagramUtils.dpToPx(5.0f, this);
		
		//Generate the buttons dynamically
		for (int i = 0; i < buttons.size(); i++) {
			// Margins in a LinearLayout do not collapse, so neighbouring buttons end up separated
			// by the top plus the bottom margin, twice dvcpadding.
			MenuItem2 item = buttons.get(i);
	    	
	    	// Using a context wrapper to style views from styles.xml in code
	    	ContextThemeWrapper styled_context = new ContextThemeWrapper(this,R.style.OrangeMainActionButton);
	    	Button tempButton = new Button (styled_context);
			tempButton.setText(item.label);
			tempButton.setOnClickListener(item.listener);
			tempButton.setEnabled(true);
			LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			Params.setMargins(0,dvcpadding,0,dvcpadding);
			LinLay_MenuButtons.addView(tempButton);
			// addView gives the button default layout params, and setting Params afterwards
			// replaces them, so the margins still take effect.
			tempButton.setLayoutParams(Params);
		}
	}
}
