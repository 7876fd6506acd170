/*
 * List adapter for three different lists, chosen by the constructor used and recorded in mode; the
 * four Object fields hold different types in each mode and are cast back in every method. Mode 0
 * shows one ChordFingeringDiagram per fingering of a chord, flagged when FavoritesManager lists
 * it. Mode 1 shows, for each chord in a list, a vertical row with the chord name above a diagram
 * of one shared fingering. Mode 2 is a six-entry drawer menu built from parallel arrays of label
 * strings, icons and DashboardScreen values; there, getItem returns the screen and getItemId the
 * label resource.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.albemex.DashboardScreen;

import diagram.DiagramUtils;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.database.FavoritesManager;
import obnotix.android.shared.chordfinder.resultbrowsers.ReverseDiagramResultBrowser;
import obnotix.android.shared.chordfinder.visualizer.ChordFingeringDiagram;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;

import listeners.ManualButtonListener;

import app.drawer.DrawerActivity;

public final class BrowserListAdapter extends BaseAdapter {

    /**
     * By mode: source is the Instrument, the Context or the DashboardScreen array; items is the
     * fingering list, the chord list or the label ids; owner is the Chord, the
     * ReverseDiagramResultBrowser or the DrawerActivity; secondary is the Activity, the
     * ChordFingering or the icon ids.
     */
    public final Object source;
    public final Object items;
    public final Object owner;
    public final Object secondary;
    /**
     * Every switch treats any value other than 0 and 1 as the menu mode.
     */
    public final int mode;

	public BrowserListAdapter(Activity activity, ArrayList<ChordFingering> fingerings, 
			Instrument instrument, Chord chord) {
        this.mode = 0;
		this.items = fingerings;
        this.secondary = activity;
        this.source = instrument;
        this.owner = chord;
	}

	public BrowserListAdapter(ReverseDiagramResultBrowser browser, Context context, ChordFingering chordFingering,
                              ArrayList<Chord> list) {
        this.mode = 1;
        this.owner = browser;
        this.secondary = chordFingering;
        this.source = context;
        this.items = list;
	}

	public BrowserListAdapter(final DrawerActivity activity_) {
    	this.mode = 2;
		this.owner = activity_;
		this.items = new int[] { R.string.chords, R.string.reverse_chords, R.string.favorites, 
				R.string.scales, R.string.preferences, R.string.instrument };

		// Icon ids line up index by index with the labels above and the screens below, so all
		// three arrays must keep the same length and order.
		this.secondary = new int[] { R.drawable.icon_green, R.drawable.icon_green_reverse, R.drawable.icon_red,
				R.drawable.icon_orange, R.drawable.settings, R.drawable.guitar };
		this.source = new DashboardScreen[] { DashboardScreen.Chords, DashboardScreen.ReverseChords, DashboardScreen.Favorites,
				DashboardScreen.Scales, DashboardScreen.Preferences, DashboardScreen.Instrument };
	}
	
	@Override
	public final int getCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList)this.items).size();
            case 1:
                return ((ArrayList)this.items).size();
            default:
                return ((int[])this.items).length;
        }
	}

	@Override
	public final Object getItem(final int i) {
        switch (this.mode) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return ((DashboardScreen[])this.source)[i];
        }
    }

    @Override
    public final long getItemId(final int n) {
        switch (this.mode) {
            case 0:
                return 0L;
            case 1:
                return 0L;
            default:
                // The label's string resource id doubles as the row id, so the first row returns
                // R.string.chords.
                return ((int[])this.items)[n];
        }
    }

    @Override
    public final View getView(final int id_, final View view, final ViewGroup viewGroup) {
        Object items = this.items;
        final int mode = this.mode;
        Object source = this.source;
        Object secondary = this.secondary;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                ChordFingeringDiagram chordFingeringDiagram;
                // A recycled diagram is reconfigured in place and keeps its click listener, so
                // only a newly built diagram gets one.
                if (view != null) {
                    chordFingeringDiagram = (ChordFingeringDiagram) view;
                    // The diagram size is 95 dp converted to pixels for the activity.
                    chordFingeringDiagram.configure((ChordFingering) ((ArrayList) items).get(id_), DiagramUtils.dpToPx(95.0f, (Activity) secondary), 
                            (Instrument) source, (Chord) owner);
                }
                else {
                    chordFingeringDiagram = new ChordFingeringDiagram(
                            (Activity) secondary, (ChordFingering) ((ArrayList) items).get(id_), 
                            DiagramUtils.dpToPx(95.0f, (Activity) secondary), (Instrument) source, (Chord) owner);

                    chordFingeringDiagram.setOnClickListener(new ManualButtonListener(this, 5));
                }
                ((View) chordFingeringDiagram).setId(id_);
                // The favorite flag is set in both branches because a recycled diagram may still
                // carry the previous row's state.
                if (FavoritesManager.isFavorite((Instrument) source, ((Chord) owner).toString(), (ChordFingering) ((ArrayList) items).get(id_))) {
                    ((ChordFingeringDiagram) chordFingeringDiagram).setIsFavorite(true);
                } else {
                    ((ChordFingeringDiagram) chordFingeringDiagram).setIsFavorite(false);
                }
                return chordFingeringDiagram;
            case 1:
                // This mode ignores any recycled view and builds a new row on every call.
                LinearLayout rowLayout = new LinearLayout((Context) source);
                rowLayout.setOrientation(LinearLayout.VERTICAL);
                rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                Context context = (Context) source;
                TextView chordLabel = new TextView(context);
                chordLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                chordLabel.setGravity(Gravity.CENTER_HORIZONTAL);
                Chord chord = (Chord) ((ArrayList) items).get(id_);
                ReverseDiagramResultBrowser reverseDiagramResultBrowser = (ReverseDiagramResultBrowser) owner;
                Context applicationContext = reverseDiagramResultBrowser.getApplicationContext();

                String letter = chord.root.letter.name;
                // The root's accidental symbol is turned into display text through DiagramUtils,
                // using the application context.
                String accidental = DiagramUtils.signText(applicationContext, chord.root.sign.symbol);
                String type = chord.typeSymbol.name;

                // A bass note other than the chord's own gets the slash notation
                SpannableString diagramString; if (!chord.bassNote.pitchClass.equals(chord.getBassNote().pitchClass)) {
                    diagramString = DiagramUtils.buildChordNameWithBass(applicationContext, 
                            letter, accidental, type, 
                            chord.bassNote.pitchClass.letter.name, DiagramUtils.signText(applicationContext, 
                                    chord.bassNote.pitchClass.sign.symbol));
                } else {
                    diagramString = DiagramUtils.buildChordName(applicationContext, 
                            letter, accidental, type);
                }

                chordLabel.setText(diagramString);
                // Sized at 100 dp scaled by screen density (250 pixels at density 2.5). It uses
                // the browser's instrument and chord, not this row's chord.
                ChordFingeringDiagram fingeringDiagram = new ChordFingeringDiagram(context, 
                        (ChordFingering)secondary, (int)
                        (reverseDiagramResultBrowser.getResources().getDisplayMetrics().density * 100.0f),
                        reverseDiagramResultBrowser.instrument,
                        reverseDiagramResultBrowser.chord);
                
                rowLayout.addView((View) chordLabel);
                rowLayout.addView((View) fingeringDiagram);
                return rowLayout;

            default:
                View row;
                // Menu rows are inflated only when no view is recycled, and they are not attached
                // to the parent.
                if (view == null) {
                    row = ((DrawerActivity) owner).getLayoutInflater().inflate(R.layout.menu_item_view, viewGroup,
                            false);
                } else {
                    row = view;
                }

                ((ImageView) row.findViewById(R.id.menu_item_icon)).setImageResource(((int[]) secondary)[id_]);
                ((TextView) row.findViewById(R.id.menu_item_text)).setText(((int[]) items)[id_]);
                return row;
        }
	}
}
