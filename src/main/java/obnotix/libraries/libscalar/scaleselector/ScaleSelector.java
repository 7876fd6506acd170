package obnotix.libraries.libscalar.scaleselector;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A menu for selecting exactly which scale will be used. <code>scales</code> contains the scales
 * represented by this menu.
 */
public class ScaleSelector extends ListActivity {
    /**
     * Must be set before this activity is created; the adapter reads it in onCreate.
     */
    public static ArrayList scales;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, scales));
    }

    /**
     * Any row completes the selection; which row was tapped is not returned.
     */
    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        setResult(RESULT_OK);
        finish();
    }
}
