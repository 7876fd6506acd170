/*
 * Builds the change-log screen in code: the text of R.string.changelog, padded 24 pixels on each
 * side, sits inside a ScrollView so that a long log can be scrolled.
 */
package obnotix.android.shared.chordfinder;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import obnotix.android.chordfinder.R;

/**
 * Shows the full change log.
 */
public final class ChangeLog extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(24, 24, 24, 24);
        text.setText(R.string.changelog);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
