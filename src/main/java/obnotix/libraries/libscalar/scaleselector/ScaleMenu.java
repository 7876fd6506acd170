package obnotix.libraries.libscalar.scaleselector;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import app.albemex.util.MapsKt;

import scaletypes.ScaleType;

/**
 * A menu from which the type of scale is chosen.
 */
public class ScaleMenu extends ListActivity {
    /**
     * Holds every constant in declaration order, so list positions map directly onto enum values.
     */
    public final ScaleType[] scaleTypes = ScaleType.values();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result from ScaleSelector closes this menu as well, so one pick and its scale return to
        // the caller; a cancel stays here.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        // List all scale types.
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, scaleTypes));
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        // Switch to new activity for choosing the exact scale.
        ScaleType type = scaleTypes[position];
        // Hands the scale list to ScaleSelector through a static field, which must be set before
        // the activity starts.
        ScaleSelector.scales = (ArrayList) MapsKt.getScalesByCategory().get(type);
        startActivityForResult(new Intent(this, ScaleSelector.class).putExtra("type", type), 0);
    }
}
