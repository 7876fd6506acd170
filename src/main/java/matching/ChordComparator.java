package matching;

import java.util.Comparator;

import music.theory.PitchClass;

import obnotix.apollo.base.Chord;

/**
 * Orders search results: kind 0 puts chords rooted on the played bass first; kind 1 puts complete
 * chord types before those named with "(no …)", then fewer intervals first.
 */
public final class ChordComparator implements Comparator<Chord> {
    public final ChordMatcher matcher;
    public final int kind;

    public ChordComparator(ChordMatcher matcher, int kind) {
        this.matcher = matcher;
        this.kind = kind;
    }

    @Override
    public final int compare(Chord a, Chord b) {
        switch (kind) {
            case 0:
                // The first played pitch class is the bass.
                PitchClass bass = (PitchClass) matcher.pitchClasses.get(0);
                // false sorts before true, so chords rooted on the bass come first. Any other pair
                // compares equal.
                return Boolean.compare(a.root.midiNumber() != bass.midiNumber(), b.root.midiNumber() != bass.midiNumber());
            default:
                // Every kind other than 0 uses this order. Complete types come first because false
                // sorts before true.
                int completeness = Boolean.compare(a.typeSymbol.name.contains("(no "), b.typeSymbol.name.contains("(no "));
                if (completeness != 0) return completeness;
                // Ties go to fewer intervals first.
                return Integer.compare(a.getVoicing().getFormula().intervals.size(), b.getVoicing().getFormula().intervals.size());
        }
    }
}
