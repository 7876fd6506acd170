package obnotix.libraries.libscalar.scaleselector;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import app.albemex.util.MapsKt;

/**
 * A menu for selecting exactly which scale will be used. <code>scales</code> contains the scales
 * represented by this menu.
 */
public class ScaleSelector extends ListActivity {
    /**
     * Set before this activity is created; the adapter reads it in onCreate. A recreated activity
     * whose process was restarted finds it null and reads its scale type's list again.
     */
    public static ArrayList scales;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (scales == null) scales = (ArrayList) MapsKt.getScalesByCategory().get(getIntent().getSerializableExtra("type"));

        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, scales));
    }

    /**
     * Any row completes the selection; the tapped scale's name is returned as "scale".
     */
    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra("scale", scales.get(position).toString()));
        finish();
    }
}
