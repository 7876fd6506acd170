package obnotix.android.shared.chordfinder.instrumentselection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import obnotix.android.shared.chordfinder.database.DBTuning;

/**
 * Shows each tuning of the tuning spinner by its name and notes, e.g. "Drop D (D2-A2-D3-G3-B3-E4)".
 */
public final class TuningAdapter extends ArrayAdapter<DBTuning> {
    /** The caller passes mode 1; there is one kind of row. */
    public TuningAdapter(Context context, List<DBTuning> tunings, int mode) {
        // Both built-in layouts have a TextView as their root, which the cast in label relies on.
        super(context, android.R.layout.simple_spinner_item, tunings);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * The text of the view built or recycled by the superclass is replaced with the name followed
     * by the notes in parentheses.
     */
    private View label(int position, View view) {
        DBTuning tuning = getItem(position);
        ((TextView) view).setText(tuning.name + " (" + tuning.notes + ")");
        return view;
    }
}
