package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import java.util.ArrayList;

import app.albemex.AppSettings;
import app.drawer.DrawerActivity;
import app.ui.BrowserListAdapter;

import diagram.DisplayMode;

import obnotix.android.shared.chordfinder.database.DBInstrumentConfiguration;
import obnotix.android.shared.chordfinder.favorites.ZoomedFavoriteBrowser;
import obnotix.android.shared.chordfinder.resultbrowsers.ZoomedChordFingeringFragment;
import obnotix.android.shared.chordfinder.resultbrowsers.ZoomedResult;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;

import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Advanced;
import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Basic;
import obnotix.android.shared.chordfinder.chordselection.ChordSelector_Manual;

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
            case 4: {
                // 4: a favorites tile; its tag is the configuration, its id the favorite's index
                Activity activity = (Activity) owner;
                // The tile's tag must be a DBInstrumentConfiguration, and its view id must be the
                // favorite's index.
                long id = ((DBInstrumentConfiguration) view.getTag()).getId();
                Intent intent = new Intent(activity, ZoomedFavoriteBrowser.class);
                intent.putExtra("dbinstrumentconfig_id", id);
                intent.putExtra("cf_index", view.getId());
                // For a result, so the list reloads when the browser returns
                activity.startActivityForResult(intent, 0);
                return;
            }
            case 5: {
                // 5: a diagram of the result grid; its id is the fingering's index
                BrowserListAdapter adapter = (BrowserListAdapter) owner;
                // The casts rely on the adapter holding the activity as secondary, the chord as
                // owner, the instrument as source and the fingerings as items.
                Activity activity = (Activity) adapter.secondary;
                // The field serves the running app and the preference the next start.
                AppSettings.userHasUsedZoom = true;
                // commit writes at once, so the flag is stored before the zoom screen starts.
                AppSettings.getAppPreferences().edit().putBoolean("userhasusedzoom", true).commit();
                AppSettings.notifyDataChanged();
                Intent intent = new Intent(activity, ZoomedResult.class);
                intent.putExtra("intent_extra_chord", (Chord) adapter.owner);
                intent.putExtra("intent_extra_instrument", (Instrument) adapter.source);
                // items must be an ArrayList of ChordFingering for the intent to carry it.
                intent.putParcelableArrayListExtra("intent_extra_chordfingerings", (ArrayList<ChordFingering>) adapter.items);
                intent.putExtra("cf_index", view.getId());
                activity.startActivity(intent);
                return;
            }
            case 6: {
                // 6: a tap on the zoomed diagram shows the next display mode, wrapping around
                ZoomedChordFingeringFragment fragment = (ZoomedChordFingeringFragment) owner;
                DisplayMode[] modes = DisplayMode.values();
                // After the last mode it wraps to NORMAL: COMPONENT_INTERVALS has ordinal 3, and
                // (3 + 1) % 4 is 0.
                fragment.displayMode = modes[(fragment.displayMode.ordinal() + 1) % modes.length];
                AppSettings.userHasUsedZoomDisplayCycling = true;
                AppSettings.getAppPreferences().edit().putBoolean("userhasusedzoomdisplaycycling", true).commit();
                AppSettings.notifyDataChanged();
                fragment.updateDiagram();
                // Runs after the diagram shows the new mode.
                fragment.showMidiSwipeHelp();
                return;
            }
            default:
                // 7: the status bar opens the drawer
                DrawerActivity activity = (DrawerActivity) owner;
                // START is the left edge in left-to-right layouts and the right edge in
                // right-to-left ones.
                activity.drawerLayout.openDrawer(GravityCompat.START);
                return;
        }
    }
}
