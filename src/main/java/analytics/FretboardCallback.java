package analytics;

import java.util.ArrayList;

import app.albemex.AppSettings;
import app.albemex.ChordSearchTask;

import music.theory.Note;

import obnotix.albemex.base.ChordFingering;
import obnotix.android.shared.chordfinder.finders.ReverseChordFinder;

/**
 * Receives the fingering a Neck reports; the code given with the owner picks what is done with it.
 */
public final class FretboardCallback {
    public final Object owner;
    public final int code;
    /**
     * The search of the previous fingering, cancelled when a newer one comes in.
     */
    public ChordSearchTask task;

    public FretboardCallback(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    /**
     * Every code takes the default branch, so owner must always be a ReverseChordFinder. The
     * fingering is stored in AppSettings and saved under "key_scf" before its notes are worked
     * out.
     */
    public final void onFingering(ChordFingering fingering) {
        switch (code) {
            default: {
                // 8: the reverse chord finder names the chord of the tapped frets
                ReverseChordFinder finder = (ReverseChordFinder) owner;
                AppSettings.chordFingering = fingering;
                AppSettings.getDefaultPreferences().edit().putString("key_scf", fingering.toString()).commit();
                ArrayList<Note> notes = finder.neck.instrument.fingeringNotes(fingering);
                // The older search is cancelled before either branch runs, so a fingering with no
                // notes also ends it.
                if (task != null) task.cancel(true);
                // The search takes its root from the first note, so no notes means no chords.
                if (notes.isEmpty()) {
                    // Setting task to null means the next fingering finds no task left to cancel.
                    task = null;
                    finder.showChords(new ArrayList());
                } else {
                    task = new ChordSearchTask(finder);
                    task.execute(notes);
                }
            }
        }
    }
}
