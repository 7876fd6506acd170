/*
 * Builds the fixed lists a catalog holds, chosen by an integer kind: chord types with interval
 * formulas and names, letters, every letter paired with every accidental, or accidentals. For
 * chord types, registerAliases attaches extra spellings to existing groups by finding each group
 * through findChord, which also accepts ASCII b and # in place of flat and sharp signs. Lookups
 * scan the entries in list order and return the first group that carries the requested name. So
 * aliases can only be registered once the chord-type entries exist. The pitch-class list is built
 * from two further catalogs, one of letters and one of accidentals.
 */
package app.chords;

import app.catalog.Catalog;

import music.theory.Letter;
import music.theory.PitchClass;
import music.theory.Accidental;

import chordtype.ChordTypeEntry;
import chordtype.ChordTypeGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class ChordCatalog extends Catalog {
    // 0: chord types, 1: letters, 2: pitch classes, otherwise accidentals
    public final int kind;

    /**
     * Assigns kind before calling init(). Until then the final field reads 0, so any override
     * reached earlier would treat the catalog as chord types.
     */
    public ChordCatalog(int kind) {
        super(0);
        this.kind = kind;
        init();
    }

    /**
     * Builds a group with a single name, a comma-separated interval formula written with flat and
     * sharp signs, and an empty description.
     */
    public static ChordTypeGroup newChord(String name, String intervals) {
        return new ChordTypeGroup(new ChordTypeEntry(name), intervals, "");
    }

    /**
     * Same as newChord but with a readable description, e.g. name "m", formula "1,♭3,5",
     * description "Minor".
     */
    public static ChordTypeGroup newChordFull(String name, String intervals, String description) {
        return new ChordTypeGroup(new ChordTypeEntry(name), intervals, description);
    }

    /**
     * Only the chord-type kind gets aliases. Each call appends a spelling to the group that
     * already answers to the first argument. An unknown first argument makes addAlias throw
     * IllegalArgumentException, so every original used here must exist among the chord types from
     * createEntries.
     */
    @Override
    public final void registerAliases() {
        switch (this.kind) {
            case 0:
                // The empty name is the major triad, so "M" and "maj" resolve to the group with
                // formula 1,3,5.
                addAlias("", "M");
                addAlias("", "maj");
                addAlias("maj7", "M7");
                addAlias("maj9", "M9");
                addAlias("maj9", "maj7(9)");
                addAlias("maj11", "M11");
                addAlias("maj13", "M13");
                addAlias("6", "M6");
                addAlias("6", "maj6");
                addAlias("6", "add6");
                addAlias("6/9", "6add9");
                addAlias("6/9", "add6/9");
                addAlias("m", "min");
                addAlias("m", "-");
                addAlias("maj7\u266f5", "maj7+");
                addAlias("maj7\u266f5", "+7+5");
                addAlias("m7", "min7");
                addAlias("m7", "-7");
                addAlias("m9", "min9");
                addAlias("m9", "-9");
                addAlias("m11", "min11");
                addAlias("m11", "-11");
                addAlias("m13", "min13");
                addAlias("m13", "-13");
                addAlias("m6", "min6");
                addAlias("m6", "-6");
                addAlias("m6", "m(add6)");
                addAlias("madd9", "m(add9)");
                addAlias("madd9", "m9(no 7th)");
                addAlias("m6add9", "m6/9");
                addAlias("m6add9", "min6/9");
                addAlias("m6add9", "-6/9");
                addAlias("m6add9", "m(add6,9)");
                addAlias("m/maj7", "mmaj7");
                addAlias("m/maj7", "min(maj7)");
                addAlias("m/maj7", "-(maj7)");
                addAlias("m/maj7", "mM7");
                addAlias("m/maj7", "m+7");
                addAlias("m/maj9", "mmaj9");
                addAlias("m/maj9", "min(maj9)");
                addAlias("m/maj9", "-(maj9)");
                addAlias("m/maj9", "mM9");
                addAlias("m/maj9", "m+9");
                addAlias("m7\u266d5", "m7-5");
                addAlias("m7\u266d5", "\u00f8");
                addAlias("m7\u266f5", "m7+");
                // An alias shares the original group's formula, so "9sus4" gets 1,3,5,♭7,9,11.
                addAlias("11", "9sus4");
                addAlias("7sus4", "7sus");
                addAlias("7\u266d5", "7-5");
                addAlias("7\u266f5", "7maj5");
                addAlias("7\u266f5", "/5+");
                addAlias("7\u266f5", "7+5");
                addAlias("7\u266d9", "7-9");
                addAlias("7\u266f9", "7+9");
                addAlias("7\u266f9", "7\u266d10");
                addAlias("7(\u266d5\u266d9)", "7(-5-9)");
                addAlias("7(\u266d5\u266f9)", "7(-5+9)");
                addAlias("7(\u266f5\u266d9)", "7(+5-9)");
                addAlias("7(\u266f5\u266f9)", "7(+5+9)");
                // Here 9♭5 is a name from createEntries, so "7(♭5,9)" joins the group with formula
                // 1,3,♭5,♭7,9.
                addAlias("9\u266d5", "7(\u266d5,9)");
                addAlias("9\u266d5", "9-5");
                addAlias("9\u266f5", "7(\u266f5,9)");
                addAlias("9\u266f5", "9+5");
                addAlias("13\u266f11", "13+11");
                addAlias("13\u266f11", "7(9,\u266f11,13)");
                addAlias("13\u266d9", "13-9");
                addAlias("13\u266d9", "7(\u266d9,13)");
                addAlias("11\u266d9", "7sus4(\u266d9)");
                addAlias("aug", "+");
                addAlias("dim7", "o7");
                addAlias("dim7", "7dim");
                addAlias("sus4", "sus");
                // Calls need not be grouped by original: this adds a third alias to the
                // half-diminished group, alongside "m7-5" and "ø" registered above.
                addAlias("m7\u266d5", "halfdim");
                return;
            // Letters, pitch classes and accidentals get no aliases.
            default:
                return;
        }
    }

    /**
     * Returns a new list for chord types and pitch classes, but Letter.all or Accidental.ALL
     * themselves for letters and accidentals.
     */
    @Override
    public final ArrayList createEntries() {
        switch (this.kind) {
            case 0:
                // Order matters: findChord returns the first group that carries a spelling.
                ArrayList chordTypes = new ArrayList();
                chordTypes.add(newChordFull("", "1,3,5", "Major"));
                chordTypes.add(newChordFull("m", "1,\u266d3,5", "Minor"));
                chordTypes.add(newChordFull("dim", "1,\u266d3,\u266d5", "Diminished"));
                // Intervals are scale degrees with flat or sharp signs in front; the seventh here
                // is double-flatted.
                chordTypes.add(newChordFull("dim7", "1,\u266d3,\u266d5,\u266d\u266d7", "Diminished 7th"));
                chordTypes.add(newChordFull("m7\u266d5", "1,\u266d3,\u266d5,\u266d7", "Half-Diminished"));
                chordTypes.add(newChordFull("m7\u266f5", "1,\u266d3,\u266f5,\u266d7", "Minor 7th Augmented 5th"));
                // These four altered dominants use newChord and so carry an empty description.
                chordTypes.add(newChord("7(\u266d5\u266d9)", "1,3,\u266d5,\u266d7,\u266d9"));
                chordTypes.add(newChord("7(\u266d5\u266f9)", "1,3,\u266d5,\u266d7,\u266f9"));
                chordTypes.add(newChord("7(\u266f5\u266d9)", "1,3,\u266f5,\u266d7,\u266d9"));
                chordTypes.add(newChord("7(\u266f5\u266f9)", "1,3,\u266f5,\u266d7,\u266f9"));
                chordTypes.add(newChordFull("aug", "1,3,\u266f5", "Augmented"));
                // Two-note type with only root and fifth; the "3" type at the end likewise has
                // only root and third.
                chordTypes.add(newChord("5", "1,5"));
                chordTypes.add(newChordFull("6", "1,3,5,6", "Major 6th"));
                chordTypes.add(newChordFull("7", "1,3,5,\u266d7", "Dominant 7th"));
                chordTypes.add(newChordFull("m6", "1,\u266d3,5,6", "Minor 6th"));
                chordTypes.add(newChordFull("m7", "1,\u266d3,5,\u266d7", "Minor 7th"));
                chordTypes.add(newChordFull("maj7", "1,3,5,7", "Major 7th"));
                chordTypes.add(newChordFull("maj7\u266d5", "1,3,\u266d5,7", "Major 7th Diminished 5th"));
                chordTypes.add(newChordFull("maj7\u266f5", "1,3,\u266f5,7", "Augmented Major 7th"));
                chordTypes.add(newChordFull("m/maj7", "1,\u266d3,5,7", "Minor Major 7th"));
                chordTypes.add(newChordFull("sus4", "1,4,5", "Suspended 4th"));
                chordTypes.add(newChordFull("sus2", "1,2,5", "Suspended 2th"));
                chordTypes.add(newChordFull("sus2sus4", "1,2,4,5", "Suspended 2th Suspended 4th"));
                chordTypes.add(newChordFull("7sus4", "1,4,5,\u266d7", "Dominant 7th Suspended 4th"));
                chordTypes.add(newChordFull("7sus2", "1,2,5,\u266d7", "Dominant 7th Suspended 2th"));
                chordTypes.add(newChordFull("add2", "1,2,3,5", "Major added 2th"));
                chordTypes.add(newChordFull("add4", "1,3,4,5", "Major added 4th"));
                chordTypes.add(newChordFull("add9", "1,3,5,9", "Major added 9th"));
                chordTypes.add(newChordFull("madd9", "1,\u266d3,5,9", "Minor added 9th"));
                chordTypes.add(newChordFull("m6add9", "1,\u266d3,5,6,9", "Minor 6th added 9th"));
                chordTypes.add(newChordFull("6/9", "1,3,5,6,9", "Major 6th added 9th"));
                chordTypes.add(newChordFull("9", "1,3,5,\u266d7,9", "Dominant 9th"));
                chordTypes.add(newChordFull("9\u266d5", "1,3,\u266d5,\u266d7,9", "Dominant 9th Diminished 5th"));
                chordTypes.add(newChordFull("9\u266f5", "1,3,\u266f5,\u266d7,9", "Augmented Dominant 9th"));
                chordTypes.add(newChordFull("m9", "1,\u266d3,5,\u266d7,9", "Minor 9th"));
                chordTypes.add(newChordFull("maj9", "1,3,5,7,9", "Major 9th"));
                chordTypes.add(newChordFull("m/maj9", "1,\u266d3,5,7,9", "Minor Major 9th"));
                chordTypes.add(newChordFull("maj9\u266f11", "1,3,5,7,9,\u266f11", "Major 9th Augmented 11th"));
                chordTypes.add(newChordFull("11", "1,3,5,\u266d7,9,11", "Dominant 11th"));
                chordTypes.add(newChordFull("11\u266d9", "1,3,5,\u266d7,\u266d9,11", "Dominant 11th Diminished 9th"));
                chordTypes.add(newChordFull("m11", "1,\u266d3,5,\u266d7,9,11", "Minor 11th"));
                chordTypes.add(newChordFull("maj11", "1,3,5,7,9,11", "Major 11th"));
                chordTypes.add(newChordFull("13", "1,3,5,\u266d7,9,11,13", "Dominant 13th"));
                chordTypes.add(newChordFull("13\u266f11", "1,3,5,\u266d7,9,\u266f11,13", "Dominant 13th Augmented 11th"));
                chordTypes.add(newChordFull("13\u266d9", "1,3,5,\u266d7,\u266d9,11,13", "Dominant 13th Diminished 9th"));
                chordTypes.add(newChordFull("m13", "1,\u266d3,5,\u266d7,9,11,13", "Minor 13th"));
                chordTypes.add(newChordFull("maj13", "1,3,5,7,9,11,13", "Major 13th"));
                chordTypes.add(newChordFull("maj13\u266f11", "1,3,5,7,9,\u266f11,13", "Major 13th Augmented 11th"));
                chordTypes.add(newChordFull("7\u266f9", "1,3,5,\u266d7,\u266f9", "Dominant 7th Augmented 9th"));
                chordTypes.add(newChordFull("7\u266d9", "1,3,5,\u266d7,\u266d9", "Dominant 7th Diminished 9th"));
                chordTypes.add(newChordFull("7\u266f5", "1,3,\u266f5,\u266d7", "Dominant 7th Augmented 5th"));
                chordTypes.add(newChordFull("7\u266d5", "1,3,\u266d5,\u266d7", "Dominant 7th Diminished 5th"));
                chordTypes.add(newChordFull("(\u266d5)", "1,3,\u266d5", "Major Diminished 5th"));
                chordTypes.add(newChordFull("7/6", "1,3,5,6,\u266d7", "Dominant 7th added 6th"));
                chordTypes.add(newChord("3", "1,3"));
                return chordTypes;
            case 1:
                return Letter.all;
            case 2:
                // every letter combined with every accidental
                ArrayList pitchClasses = new ArrayList();
                // Builds a separate letter catalog and takes its entries, so this case depends on
                // kind 1 producing letters.
                ArrayList letters = new ChordCatalog(1).entries;
                // Kind 3 falls to the default branch, which gives the accidentals.
                ArrayList accidentals = new ChordCatalog(3).entries;
                // Sorted by Accidental's natural order, so within each letter the pitch classes
                // follow that order.
                Collections.sort(accidentals);
                // Letters form the outer loop, so all pitch classes of one letter come before the
                // next letter's. For example, two letters and three accidentals give six entries.
                for (Letter letter : (ArrayList<Letter>) letters) {
                    for (Accidental accidental : (ArrayList<Accidental>) accidentals) {
                        pitchClasses.add(new PitchClass(letter, accidental));
                    }
                }
                return pitchClasses;
            default:
                // Any kind other than 0, 1 or 2 lands here, including the 3 used above.
                return Accidental.ALL;
        }
    }

    /**
     * Wraps originalName in a temporary entry and looks it up through findChord, so the b/#
     * fallback applies to originals too. The alias is appended without a check, so repeating a
     * call adds the name twice.
     */
    public final void addAlias(String originalName, String alias) {
        ChordTypeEntry originalEntry = new ChordTypeEntry(originalName);
        ChordTypeGroup group = findChord(originalEntry);
        if (group == null) {
            throw new IllegalArgumentException("originalName not found");
        }
        ChordTypeEntry aliasEntry = new ChordTypeEntry(alias);
        group.names.add(aliasEntry);
    }

    // Matches the name as given, with ASCII b/# turned into flat/sharp signs, or the reverse.
    public final ChordTypeGroup findChord(ChordTypeEntry chordTypeEntry) {
        // Both converted spellings are built once before the scan. For example, "m7b5" gives the
        // sign form "m7♭5", which matches the half-diminished group, while its ASCII form stays
        // "m7b5".
        ChordTypeEntry symbolEntry = new ChordTypeEntry(chordTypeEntry.name.replace("b", "\u266d").replace("#", "\u266f"));
        ChordTypeEntry asciiEntry = new ChordTypeEntry(chordTypeEntry.name.replace("\u266d", "b").replace("\u266f", "#"));
        // Each entry is cast to ChordTypeGroup, so lookups are meant for the chord-type kind.
        Iterator it = this.entries.iterator();
        while (true) {
            // match is reset on every pass. The loop ends only by returning a group, or by
            // returning null once the iterator runs out.
            ChordTypeGroup match = null;
            if (!it.hasNext()) {
                // null means no group carries any of the three spellings; addAlias turns this into
                // an exception.
                return null;
            }
            ChordTypeGroup candidate = (ChordTypeGroup) it.next();
            // The exact spelling is tried first, then the sign form, then the ASCII form. contains
            // compares entries with ChordTypeEntry.equals.
            if (candidate.names.contains(chordTypeEntry)) {
                match = candidate;
            } else {
                ArrayList names = candidate.names;
                if (names.contains(symbolEntry)) {
                    match = candidate;
                } else if (names.contains(asciiEntry)) {
                    match = candidate;
                }
            }
            if (match != null) {
                return match;
            }
        }
    }
}
