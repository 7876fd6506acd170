/*
 * Lists the groups of ChordCatalog(0) in a plain list view, each shown by its toString and sorted
 * in String natural order, which is case-sensitive, so uppercase labels come before lowercase
 * ones.
 */
package obnotix.android.shared.chordfinder.chordtype_dictionairy;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;

import app.chords.ChordCatalog;

import chordtype.ChordTypeGroup;

public class ChordTypeDictionairy extends ListActivity {
	@Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        ChordCatalog catalog = new ChordCatalog(0);
		ArrayList<ChordTypeGroup> groups = catalog.entries;
		ArrayList<String> taxonomy = new ArrayList<String>();
        for (ChordTypeGroup group : groups) {
        	// Only the group's toString is kept, so the list shows text and keeps no reference to
        	// the group objects.
        	taxonomy.add(group.toString());
        }
        Collections.sort(taxonomy);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, taxonomy));
    }
}
