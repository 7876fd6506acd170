package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.drawer.DrawerActivity;

import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Advanced;
import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Basic;
import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Manual;
import obnotix.apollo.base.Chord;

/**
 * One click listener for many views; the code given with the owner picks what a click does and
 * what the owner is.
 */
public final class ManualButtonListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public ManualButtonListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                // 0-2: the chord selector menu opens a selector, whose chord comes back as request 1
                ((Activity) owner).startActivityForResult(new Intent((Activity) owner, ChordSelector_Basic.class), 1);
                return;
            case 1:
                ((Activity) owner).startActivityForResult(new Intent((Activity) owner, ChordSelector_Advanced.class), 1);
                return;
            case 2:
                ((Activity) owner).startActivityForResult(new Intent((Activity) owner, ChordSelector_Manual.class), 1);
                return;
            case 3: {
                // 3: Generate of the manual selector, enabled only while the text parses
                ChordSelector_Manual manual = (ChordSelector_Manual) owner;
                manual.returnChord(Chord.parse(manual.chordInputField.getText().toString()));
                return;
            }
            default:
                // 7: the status bar opens the drawer
                DrawerActivity activity = (DrawerActivity) owner;
                activity.drawerLayout.openDrawer(GravityCompat.START);
                return;
        }
    }
}
