package lookup;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;

import app.albemex.AppSettings;

import chordtype.ChordTypeGroup;
import common.Helpers;
import fingering.FingerArrangement;
import fretboard.FingerChordGenerator;
import fretboard.FingerSequenceSorter;
import fretboard.PositionFilter;
import music.theory.Note;
import music.theory.PitchClass;
import voicing.ChordBuilder;

import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.finders.NormalChordFinder;
import obnotix.android.shared.chordfinder.resultbrowsers.NormalDiagramResultBrowser;
import obnotix.android.shared.chordfinder.resultbrowsers.NormalNoResults;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.apollo.base.Chord;

/**
 * Background task that finds every fingering of the chord passed to execute on the finder's
 * instrument, then shows them in a result grid, or the no-results screen when there are none.
 */
public final class ChordLookupTask extends AsyncTask
{
    public final NormalChordFinder finder;
    public Chord chord;

    public ChordLookupTask(NormalChordFinder finder)
    {
        this.finder = finder;
    }

    /**
     * Expects the Chord as aobj[0]. Returns its fingerings best first, mirrored when left-handed,
     * or an empty list for an unknown chord type.
     */
    @Override
    public final Object doInBackground(Object aobj[])
    {
        // Kept in a field because onPostExecute sends the chord on to the next screen.
        chord = (Chord) aobj[0];
        ArrayList fingerings = new ArrayList();
        ChordTypeGroup voicing = chord.getVoicing();
        // An unknown chord type has no tones to look for.
        if(voicing == null)
            return fingerings;
        Instrument instrument = finder.instrument;

        // The chord's tones from its type's formula, the bass first.
        ArrayList tones = new ArrayList();
        // Tones with the bass's pitch class are skipped, and the bass is put back at index 0, so
        // it appears exactly once. For C/E the major formula gives C E G, and the list becomes E,
        // C, G.
        for(Note note : (ArrayList<Note>) ChordBuilder.buildNotes(new Note(chord.root), voicing.formula))
            if(note.pitchClass.midiNumber() != chord.bassNote.pitchClass.midiNumber())
                tones.add(note.pitchClass);
        tones.add(0, chord.bassNote.pitchClass);

        // With full inversions any tone may be the lowest note, otherwise only the bass. The
        // generator puts the bass on the first string played, but an open later string can sound
        // lower, so the lowest sounding note is checked too.
        boolean includeFullInversions = DBInstrument.getInstrumentByName(instrument.name).includeFullInversions;
        ArrayList shapes = new ArrayList();
        // One generator per starting string, so shapes that leave the lower strings muted are
        // found as well.
        for(int start = 0; start < instrument.strings.size(); start++)
        {
            FingerChordGenerator generator = new FingerChordGenerator(instrument, tones, start, includeFullInversions);
            // Shapes missing any chord tone are dropped.
            for(FingerArrangement shape : (ArrayList<FingerArrangement>) generator.generateFrom(start))
                if(shape.pitchClasses.containsAll(tones) && (includeFullInversions
                        || Collections.min(instrument.fingeringNotes(shape.shape)).pitchClass.midiNumber() == chord.bassNote.pitchClass.midiNumber()))
                    shapes.add(shape);
        }
        shapes = PositionFilter.filterByMaxSpan(shapes, Helpers.MIN_SPAN);
        new FingerSequenceSorter(shapes, 0).apply();
        // The list from this kind-1 sort is the one turned into fingerings, in this order.
        ArrayList sorted = new FingerSequenceSorter(shapes, 1).apply();

        // Left-handed diagrams draw the strings in reverse order.
        boolean leftHanded = AppSettings.isLeftHanded();
        // Mirroring happens after sorting, so the order is the same for either hand.
        for(FingerArrangement shape : (ArrayList<FingerArrangement>) sorted)
            fingerings.add(leftHanded ? shape.shape.mirror() : shape.shape);
        return fingerings;
    }

    @Override
    public final void onPostExecute(Object obj)
    {
        ArrayList<ChordFingering> fingerings = (ArrayList<ChordFingering>) obj;
        Activity activity = finder.activity;
        Intent intent;
        // An empty result or an unknown chord type opens the no-results screen; only the result
        // grid gets the fingerings.
        if(fingerings.isEmpty() || chord.getVoicing() == null)
            intent = new Intent(activity, NormalNoResults.class);
        else
        {
            intent = new Intent(activity, NormalDiagramResultBrowser.class);
            intent.putParcelableArrayListExtra("intent_extra_chordfingerings", fingerings);
        }
        // Both screens get the chord and the instrument under these keys.
        intent.putExtra("intent_extra_chord", chord);
        intent.putExtra("intent_extra_instrument", finder.instrument);
        activity.startActivity(intent);
    }
}
