package matching;

import java.util.ArrayList;
import java.util.HashSet;

import chordtype.ChordTypeGroup;

import music.theory.Note;
import music.theory.PitchClass;

import obnotix.apollo.base.Chord;

import voicing.ChordBuilder;

/**
 * Names a set of played pitches. The search task fills the fields from the played notes.
 */
public final class ChordMatcher {
    public ArrayList simplifiedTypes;
    public ArrayList notes;
    /** Pitch classes in played order, repeats kept; the first is the bass. */
    public ArrayList pitchClasses;
    public HashSet uniquePitchClasses;
    /** Played pitch classes as numbers 0-11. */
    public HashSet midiNumbers;

    /**
     * The chord types (catalog and simplified) that, built on root, give exactly the pitch
     * classes in playedNumbers; a type with notes beyond the set does not match.
     */
    public final ArrayList findChordTypes(PitchClass root, HashSet playedNumbers) {
        // Copies the catalog entries, so adding the simplified types leaves Chord.DEFAULT_TYPES as
        // it is. simplifiedTypes must be filled before this call.
        ArrayList types = new ArrayList(Chord.DEFAULT_TYPES.entries);
        types.addAll(simplifiedTypes);
        ArrayList found = new ArrayList();
        for (ChordTypeGroup type : (ArrayList<ChordTypeGroup>) types) {
            // Pitch numbers only, so octave repeats in the formula count once.
            HashSet numbers = new HashSet();
            for (Note note : (ArrayList<Note>) ChordBuilder.buildNotes(new Note(root), type.getFormula())) {
                numbers.add(note.pitchClass.midiNumber());
            }
            // Sets must be equal: played C E G matches a major type on C, but not a seventh type,
            // which adds a note.
            if (numbers.equals(playedNumbers)) found.add(type);
        }
        return found;
    }
}
