/*
 * Represents a chord symbol as a root pitch class, a type-symbol entry and a bass note, parsed
 * from text such as "Am7/G". The type's ChordTypeGroup is looked up in DEFAULT_TYPES on the first
 * getVoicing call and then kept, so the search runs at most once per object. transpose shifts root
 * and bass and passes the group along only if it was already resolved. Equality and hashing use
 * root, type and bass pitch class. Ordering and parcels use the toString text.
 */
package obnotix.apollo.base;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ModelParcelableCreator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chords.ChordCatalog;

import chordtype.ChordTypeEntry;
import chordtype.ChordTypeGroup;

import transposable.Transposable;

import music.theory.Note;
import music.theory.Octave;
import music.theory.PitchClass;

import patterns.PitchPatterns;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Chord implements Comparable<Object>, Transposable, Parcelable {

    /**
     * Wordt geparsed en geconverteerd naar PitchClass.
     * Wordt gebruikt als root van alle te spelen noten.
     * Voorbeeld:
     * "Cmaj7" = PitchClass(C)
     * "Am" = PitchClass(A)
     * "BbSus2" = PitchClass(Bb)
     */
    public final PitchClass root;

    /**
     * Het type-symbool achter de root, bijvoorbeeld "maj7" in "Cmaj7".
     */
    public final ChordTypeEntry typeSymbol;

    /**
     * De bij typeSymbol opgezochte ChordTypeGroup; wordt lui bepaald in getVoicing().
     */
    public ChordTypeGroup voicing = null;
    /**
     * Becomes true once voicing holds a final answer, even a null one, so getVoicing never
     * searches again.
     */
    public boolean voicingResolved = false;

    public static final ChordCatalog DEFAULT_TYPES = new ChordCatalog(0);

    /**
     * Bas-noot van het akkoord; kan afwijken van de root (bijvoorbeeld "C/E").
     */
    public final Note bassNote;
    /** Cache for the default bass note, built from the root. */
    public Note bassNoteCache;

    public ArrayList notes;

    public static String normalizeAccidentals(String input) {
        // Maps the Unicode sharp and flat signs to '#' and 'b', so the patterns below can treat
        // both spellings alike.
        return input.replace("♯", "#").replace("♭", "b");
    }

    public static Chord parse(String formula) {
        // This checks only that the text starts with a letter A–G in either case and at most one
        // accidental. The rest is matched later.
        if (!formula.matches("^([ABCDEFGabcdefg][#b♯♭]{0,1})(.*)$"))
            throw new IllegalArgumentException("Geen valide Chord input.");

        Matcher rootMatcher = PitchPatterns.pitchClass.matcher(formula);
        if (!rootMatcher.find())
            throw new IllegalArgumentException("Geen PitchClass gevonden in input met gegeven opties.");
        PitchClass root = PitchClass.parse(rootMatcher.group());

        Note bassNote;
        try {
            // The bass must end the text: a slash, one letter and an optional accidental, such as
            // "/E" or "/Bb". If it is missing or Note.parse fails, the catch uses a bass note on
            // the root.
            Matcher bassMatcher = (Pattern.compile("(/)([ABCDEFGabcdefg]{1}[b#♯♭]{0,1})$").matcher(formula));
            if (!bassMatcher.find()) throw new IllegalArgumentException("Geen BassNote gevonden in input met gegeven opties");
            bassNote = Note.parse(bassMatcher.group(2));
        } catch (Exception e) {
            bassNote = new Note(root);
        }

        String normalized = normalizeAccidentals(formula);

        // The pattern strips the root from the front and an optional "/bass" from the end. The
        // lazy (.*?) leaves the slash part to group 3. Both sides are normalized so that "♯" and
        // "#" match. For "Am7/G", group 2 is "m7" when root and bass print as "A" and "G".
        Matcher typeMatcher = Pattern.compile(
                "^("+normalizeAccidentals(root.toString())
                        +")(.*?)(/"+normalizeAccidentals(bassNote.pitchClass.toString())+"){0,1}$", Pattern.CASE_INSENSITIVE
        ).matcher(normalized);
        if (!typeMatcher.find())
            throw new IllegalArgumentException(String.format("Er is iets misgegaan met het extracten van het ChordTypeSymbol voor '%s'.", formula));
        // Every 'b' and '#' left in the symbol becomes '♭' or '♯', so "m7b5" becomes "m7♭5".
        String typeSymbol = typeMatcher.group(2).replace("b", "♭").replace("#", "♯");

        return new Chord(root, new ChordTypeEntry(typeSymbol), bassNote);
    }

    public Chord(PitchClass root, ChordTypeEntry typeSymbol, Note bassNote) {
        this.root = root;
        this.typeSymbol = typeSymbol;
        this.bassNote = bassNote;
    }

    public Chord(PitchClass root, ChordTypeGroup voicing, ChordTypeEntry typeSymbol) {
        // Without an explicit bass, the bass is the root in octave 3.
        this(root, voicing, typeSymbol, new Note(root, new Octave(3)));
    }

    public Chord(PitchClass root, ChordTypeGroup voicing, ChordTypeEntry typeSymbol, Note bassNote) {
        this.root = root;
        this.typeSymbol = typeSymbol;
        this.bassNote = bassNote;
        this.voicing = voicing;
        // A group passed in counts as resolved, even a null one, so getVoicing will not search for
        // it.
        this.voicingResolved = true;
    }

    @NonNull
    @Override
    public final Object transpose(int offset, ArrayList key) {
        PitchClass shiftedRoot = root.transpose(offset, key);
        Note shiftedBass = bassNote.transpose(offset, key);
        // An unresolved chord gives an unresolved copy, which looks up its own group when asked.
        // For a resolved chord, getVoicing only returns the stored value.
        return voicingResolved
                ? new Chord(shiftedRoot, getVoicing(), typeSymbol, shiftedBass)
                : new Chord(shiftedRoot, typeSymbol, shiftedBass);
    }

    public final ChordTypeGroup getVoicing() {
        if (voicing == null && !voicingResolved) {
            voicing = DEFAULT_TYPES.findChord(typeSymbol);
            voicingResolved = true;
        }
        return voicing;
    }

    public final Note getBassNote() {
        // Built lazily from the root alone, ignoring bassNote. toString uses it to decide whether
        // to print a slash part.
        if (bassNoteCache == null) bassNoteCache = new Note(root);
        return bassNoteCache;
    }

    @Override
    public final int compareTo(Object chordCSD) {
        Chord chord = (Chord) chordCSD;
        // Any argument that is not a Chord throws ClassCastException.
        return this.toString().compareTo(chord.toString());
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Chord chord = (Chord) o;
        // Bass notes are compared by pitch class only
        if (this.bassNote == null) {
            if (chord.bassNote != null) return false;
        } else if (!this.bassNote.pitchClass.equals(chord.bassNote.pitchClass)) {
            return false;
        }
        return Objects.equals(this.typeSymbol, chord.typeSymbol) &&
               Objects.equals(this.root, chord.root);
    }

    @Override
    public final int hashCode() {
        // Mixes the same three values that equals uses, with the bass reduced to its pitch class,
        // so equal chords hash alike.
        int result = 31 + (bassNote == null ? 0 : bassNote.pitchClass.hashCode());
        result = 31 * result + (typeSymbol == null ? 0 : typeSymbol.hashCode());
        return 31 * result + (root == null ? 0 : root.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder();
        text.append(this.root.localizedName());
        text.append(this.typeSymbol.name);
        // The slash part appears only when the bass pitch class differs from that of
        // getBassNote(), the note built from the root. So a bass on the root prints no slash.
        if (!this.bassNote.pitchClass.equals(getBassNote().pitchClass)) {
            text.append("/").append(this.bassNote.pitchClass.localizedName());
        }
        return text.toString();
    }

    public static final Parcelable.Creator<Chord> CREATOR = new ModelParcelableCreator(19);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the display text is written, so a resolved voicing is not carried in the parcel.
        dest.writeString(this.toString());
    }
}
