/*
 * Exercises the instrument selector opened from the dashboard: picking a tuning and capo and
 * pressing Use, and creating, editing and deleting a custom instrument and a custom tuning through
 * their manager screens. Each test starts with the AppSettings instrument and capo values nulled
 * so they are read back rather than taken from memory. The edit helper delivers a manager's result
 * code and intent to the selector by hand and drains the main looper, so the selector's result
 * handling has run before any assertion. Several tests null the values again after Use, or start
 * the app again, to prove the choice was stored.
 */
package obnotix.android.shared.chordfinder.instrumentselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import app.albemex.AppSettings;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.StartTest;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.database.DBTuning;

@RunWith(RobolectricTestRunner.class)
public class InstrumentSelectionTest {
    private DBInstrumentSelector selector;

    @Before
    public void openFromDashboard() throws Exception {
        // Nulling both makes AppSettings.getInstrument rebuild them, which the tests below also
        // rely on after Use.
        AppSettings.instrument = null;
        AppSettings.capoHeight = null;
        Activity dashboard = StartTest.start();
        dashboard.findViewById(R.id.dashboard_instrument).performClick();
        selector = Robolectric.buildActivity(DBInstrumentSelector.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** Taps the button, runs the screen it opens through action and hands the result back. */
    private <T extends Activity> T edit(int button, Class<T> screen, Consumer<T> action) {
        selector.findViewById(button).performClick();
        Intent request = shadowOf(selector).getNextStartedActivity();
        T manager = Robolectric.buildActivity(screen, request).setup().get();
        action.accept(manager);
        // Activities built with buildActivity are not linked, so the manager's result is passed to
        // the selector here; idling then runs whatever the selector posted in response.
        shadowOf(selector).receiveResult(request, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The spinner's selection callback goes through the main looper, so idling lets the
        // selector react before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void use() {
        selector.findViewById(R.id.Use_Button).performClick();
    }

    @Test
    public void useDropDWithCapo2() {
        int dropD = 0;
        // Walks the spinner's items by name because the test does not fix Drop D's position in the
        // list.
        while (!((DBTuning) selector.tuningSpinner.getItemAtPosition(dropD)).name.equals("Drop D")) {
            dropD++;
        }
        select(selector.tuningSpinner, dropD);
        // Position 0 stands for capo -5, so position 7 gives -5 + 7 = 2, the capo asserted below.
        select((Spinner) selector.findViewById(R.id.Capo_Spinner), 7); // capos run from -5
        use();
        assertTrue(selector.isFinishing());
        // Dropping the cached values again makes getInstrument load what Use saved, so the asserts
        // check the stored choice.
        AppSettings.instrument = null;
        AppSettings.capoHeight = null;
        Instrument instrument = AppSettings.getInstrument();
        assertEquals("Guitar", instrument.name);
        assertEquals("Drop D", instrument.tuning.name);
        assertEquals(2, instrument.capo);
        assertTrue(instrument.capoEnabled);
    }

    /** Makes the four-string custom instrument Cavaquinho, tuned D4-G4-B4-D5 by default. */
    private void newCavaquinho() {
        edit(R.id.instrument_new_button, CustomInstrumentManager.class, m -> {
            m.nameEdit.setText("Cavaquinho");
            m.tuningNameEdit.setText("Standard");
            // Position 1 gives the four strings checked later; idling lets the manager rebuild its
            // tuning note buttons before they are clicked.
            m.stringCountSpinner.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            int[] notes = {38, 43, 47, 50}; // D4 G4 B4 D5 in the C1..B6 list
            for (int i = 0; i < notes.length; i++) {
                m.tuningNoteButtons.get(i).performClick();
                // Each string button opens a note list dialog and clickOnItem picks an index, so
                // the values in notes are list positions: with C1 as item 0, D4 is 3 * 12 + 2 =
                // 38.
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(notes[i]);
            }
            m.saveButton.performClick();
        });
    }

    @Test
    public void customInstrumentIsSavedUsedEditedAndDeleted() {
        newCavaquinho();
        // The manager's result leaves the new instrument selected, and Use below then saves it as
        // the current one.
        assertEquals("Cavaquinho", selector.instrumentSpinner.getSelectedItem().toString());
        use();
        assertEquals(4, AppSettings.getInstrument().strings.size());
        assertEquals("Standard D4-G4-B4-D5", AppSettings.getInstrument().tuning.toString());

        // Renaming the instrument in use renames the saved one too, without Use
        edit(R.id.instrument_edit_button, CustomInstrumentManager.class, m -> {
            m.nameEdit.setText("Cavaco");
            m.saveButton.performClick();
        });
        assertEquals("Cavaco", selector.instrumentSpinner.getSelectedItem().toString());
        assertEquals("Cavaco", AppSettings.getInstrument().name);

        // Fetched before deletion so its tunings can still be looked up once the instrument row is
        // gone.
        DBInstrument cavaco = DBInstrument.getInstrumentByName("Cavaco");
        edit(R.id.instrument_edit_button, CustomInstrumentManager.class, m -> m.deleteButton.performClick());
        assertNull(DBInstrument.getInstrumentByName("Cavaco"));
        // Deleting an instrument is expected to remove its tunings as well.
        assertTrue(DBTuning.getTuningsForInstrument(cavaco).isEmpty());
        // With the instrument in use deleted, the app falls back to Guitar.
        assertEquals("Guitar", AppSettings.getInstrument().name);
    }

    @Test
    public void deletingAnInstrumentWhileTheSavedOneIsGoneShowsTheGuitar() {
        // The saved instrument is one the database does not hold, so after Cavaquinho is deleted
        // the selector cannot reselect the saved one and must show Guitar.
        AppSettings.saveInstrument(new Instrument("Gone", 6, AppSettings.getInstrument().tuning));
        newCavaquinho();
        edit(R.id.instrument_edit_button, CustomInstrumentManager.class, m -> m.deleteButton.performClick());
        assertEquals("Guitar", selector.instrumentSpinner.getSelectedItem().toString());
    }

    @Test
    public void aCustomInstrumentsOtherTuningAndCapoSurviveARestart() throws Exception {
        newCavaquinho();
        // Adds a second tuning to the Cavaquinho, which the selector is still showing.
        edit(R.id.tuning_new_button, CustomTuningManager.class, m -> {
            m.tuningNameEdit.setText("Low");
            String[] notes = {"D3", "G3", "B3", "D4"};
            for (int i = 0; i < notes.length; i++) {
                // Setting the button labels directly skips the note dialog; the manager is
                // expected to build the tuning from these labels.
                m.tuningNoteButtons.get(i).setText(notes[i]);
            }
            m.saveButton.performClick();
        });
        // Position 6 is -5 + 6 = 1.
        select((Spinner) selector.findViewById(R.id.Capo_Spinner), 6); // capo 1
        use();
        // With the cached values cleared and the app started again, the tuning and capo must come
        // back from storage.
        AppSettings.instrument = null;
        AppSettings.capoHeight = null;
        StartTest.start();
        Instrument instrument = AppSettings.getInstrument();
        // The new tuning, not Standard, is expected because it was left selected when its manager
        // returned and Use was pressed.
        assertEquals("Low D3-G3-B3-D4", instrument.tuning.toString());
        assertEquals(1, instrument.capo);
    }

    @Test
    public void newDefaultTuningIsTheOnlyDefault() {
        edit(R.id.tuning_new_button, CustomTuningManager.class, m -> {
            m.tuningNameEdit.setText("Open G");
            String[] notes = {"D2", "G2", "D3", "G3", "B3", "D4"};
            for (int i = 0; i < notes.length; i++) {
                m.tuningNoteButtons.get(i).setText(notes[i]);
            }
            // Ticking default on a new tuning must clear the flag on every other guitar tuning,
            // leaving exactly one default.
            m.defaultTuningCheckbox.setChecked(true);
            m.saveButton.performClick();
        });
        List<String> defaults = selector.instrument.getTunings().stream().filter(t -> t.isDefault).map(t -> t.name).collect(Collectors.toList());
        assertEquals(List.of("Open G"), defaults);
        assertEquals("Open G", ((DBTuning) selector.tuningSpinner.getSelectedItem()).name);
        // notes holds only the dash-joined note names, without the tuning name that toString puts
        // in front.
        assertEquals("D2-G2-D3-G3-B3-D4", selector.instrument.getDefaultTuning().notes);
    }
}
