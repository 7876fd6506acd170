/*
 * Builds candidate fingerings of a chord's notes across an instrument's strings, one string at a
 * time. The constructor reads each string's note, respelled with the capo when capoEnabled is set,
 * and stores its pitch number in fretOffsets. positionFor turns a string pitch and a wanted pitch
 * class into a fret. generateFrom seeds shapes on the start string and then calls extendChords
 * once for each remaining string. Each call branches every kept shape into one copy per note and
 * drops shapes whose fret span reaches Helpers.MIN_SPAN.
 */
package fretboard;

import java.util.ArrayList;
import java.util.Iterator;

import common.Helpers;
import fingering.FingerArrangement;
import steps.ChordStep;
import music.theory.Note;
import music.theory.PitchClass;
import obnotix.albemex.base.FingerPosition;
import obnotix.albemex.instrumentation.Instrument;

public final class FingerChordGenerator extends ChordStep {
    public final ArrayList fretOffsets;
    public final Instrument instrument;
    public final ArrayList notes;
    public final int stringCount;
    public final boolean ascending;
    public final int startIndex;

    public FingerChordGenerator(Instrument instrument, ArrayList notes, int startIndex, boolean ascending) {
        super(1);
        ArrayList offsets = new ArrayList();
        Iterable<StringPosition> strings = instrument.strings;
        ArrayList stringNotes = new ArrayList();
        Iterator stringIterator = strings.iterator();
        while (stringIterator.hasNext()) {
            Note note = ((StringPosition) stringIterator.next()).note;
            // When capoEnabled is set, each open-string note goes through respell with the capo
            // value before its pitch number is read, so fretOffsets is built from the respelled
            // notes.
            if (instrument.capoEnabled) {
                note = note.respell(instrument.capo);
            }
            stringNotes.add(note);
        }
        Iterator noteIterator = stringNotes.iterator();
        while (noteIterator.hasNext()) {
            offsets.add(Integer.valueOf(((Note) noteIterator.next()).pitchClass.midiNumber()));
        }
        this.fretOffsets = offsets;
        this.stringCount = offsets.size();
        this.notes = notes;
        this.ascending = ascending;
        this.startIndex = startIndex;
        this.instrument = instrument;
    }

    public static FingerPosition positionFor(Integer stringPitch, PitchClass pitchClass) {
        int midi = pitchClass.midiNumber();
        // Gives the upward distance from the string pitch to the note and wraps by 12 when the
        // note is lower: string 4 and note 7 give fret 3, string 7 and note 4 give 12 - 3 = 9, and
        // equal pitches give fret 0.
        int fret = midi > stringPitch ? midi - stringPitch : midi < stringPitch ? 12 - (stringPitch - midi) : 0;
        return new FingerPosition(Integer.valueOf(fret));
    }

    /**
     * Strings below index get an empty position. String index takes every note when ascending, otherwise
     * only the first note. Each later string is then tried with every note. An index past the last
     * string throws from offsets.get.
     */
    public final ArrayList generateFrom(int index) {
        ArrayList chords = new ArrayList();
        ArrayList firstChords = new ArrayList();
        ArrayList offsets = (ArrayList) this.fretOffsets;
        if (this.ascending) {
            Iterator it = ((ArrayList) this.notes).iterator();
            while (it.hasNext()) {
                PitchClass pitchClass = (PitchClass) it.next();
                Integer stringPitch = (Integer) offsets.get(index);
                FingerArrangement fingerArrangement = new FingerArrangement();
                // Strings before the start string stay unplayed.
                for (int i2 = 0; index > i2; i2++) {
                    fingerArrangement.addFinger(new FingerPosition(null), null);
                }
                fingerArrangement.addFinger(positionFor(stringPitch, pitchClass), pitchClass);
                firstChords.add(fingerArrangement);
            }
        } else {
            // Only the first note seeds the start string here, and an empty notes list throws from
            // get(0); the ascending branch instead seeds nothing on an empty list and returns an
            // empty result.
            PitchClass pitchClass = (PitchClass) ((ArrayList) this.notes).get(0);
            Integer stringPitch = (Integer) offsets.get(index);
            FingerArrangement fingerArrangement = new FingerArrangement();
            for (int i3 = 0; index > i3; i3++) {
                fingerArrangement.addFinger(new FingerPosition(null), null);
            }
            fingerArrangement.addFinger(positionFor(stringPitch, pitchClass), pitchClass);
            firstChords.add(fingerArrangement);
        }
        chords.addAll(firstChords);
        // Each pass replaces chords with shapes one string longer. With n notes, no rejections and
        // k strings after index, the result holds n^k shapes, or n^(k+1) when ascending.
        for (int i4 = index + 1; i4 < this.stringCount; i4++) {
            chords = extendChords(chords, (Integer) offsets.get(i4));
        }
        return chords;
    }

    public final ArrayList extendChords(ArrayList shapes, Integer stringPitch) {
        ArrayList extended = new ArrayList();
        for (FingerArrangement fingerArrangement : (ArrayList<FingerArrangement>) shapes) {
            ArrayList added = new ArrayList();
            for (PitchClass pitchClass : (ArrayList<PitchClass>) this.notes) {
                FingerPosition position = positionFor(stringPitch, pitchClass);
                int size = fingerArrangement.shape.positions.size();
                int stringCount = this.stringCount;
                boolean keep = true;
                // Span checks apply only once a shape already holds more than two positions, or on
                // instruments with at most two strings; before that, every note is accepted.
                if (size > 2 || stringCount <= 2) {
                    int lastString = stringCount - 1;
                    // size equals stringCount - 1 only when this call adds the last string, for
                    // example the sixth string onto five positions; then the candidate position
                    // itself goes into the lowFretWith and highFretWith check.
                    if (size == lastString) {
                        // Reject the shape only when both fretted ends are known and too far apart.
                        Integer low = fingerArrangement.lowFretWith(position);
                        if (low != null && low.intValue() != 0) {
                            Integer high = fingerArrangement.highFretWith(position);
                            if (high != null && high.intValue() != 0 && high.intValue() - low.intValue() >= Helpers.MIN_SPAN) {
                                keep = false;
                            }
                        }
                    } else {
                        // For earlier strings the test uses the shape's current maxFret - minFret
                        // without the candidate, and skips the test if either bound is null; frets
                        // 2 and 5 give span 3.
                        Integer max = fingerArrangement.maxFret;
                        Integer span = max != null && fingerArrangement.minFret != null ? Integer.valueOf(max.intValue() - fingerArrangement.minFret.intValue()) : null;
                        if (span != null && span.intValue() >= Helpers.MIN_SPAN) {
                            keep = false;
                        }
                    }
                }
                if (keep) {
                    // The finger goes on a clone because the same fingerArrangement is reused for
                    // every note in the inner loop.
                    FingerArrangement copy = fingerArrangement.clone();
                    copy.addFinger(position, pitchClass);
                    added.add(copy);
                }
            }
            extended.addAll(added);
        }
        return extended;
    }
}
