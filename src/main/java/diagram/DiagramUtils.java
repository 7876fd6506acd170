package diagram;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;

import java.util.ArrayList;

import app.startup.AppContextHolder;

import music.theory.Accidental;
import music.theory.Note;
import music.theory.PitchClass;

import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.base.FingerPosition;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.apollo.base.Chord;

import voicing.ChordBuilder;

/**
 * Helpers of the screens and the chord diagrams.
 */
public final class DiagramUtils {

    /** The font with the sharp and flat glyphs, loaded once from the app's assets. */
    public static Typeface typeface;

    /**
     * Each screen that comes to the front is logged as a statistics event.
     */
    public static void onActivityResume(Activity activity) {
        // The simple class name is the event label, so renaming an activity class renames its
        // statistics.
        AppContextHolder.trackEvent("Screen", "Resume", activity.getClass().getSimpleName());
    }

    public static int dpToPx(float dp, Context context) {
        // Truncates rather than rounds: 5 dp at density 2.625 gives 13 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static Typeface loadTypeface(Context context) {
        // Kept in a static field, so the asset is read once per process, from the first caller's
        // context.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "music.ttf");
        }
        return typeface;
    }

    /**
     * The text with its accidentals as the signs ♯ and ♭ ("Bb7/F#" as "B♭7/F♯"), in the music font.
     */
    public static SpannableString formatChordText(Context context, String text) {
        // Every '#' becomes ♯, but 'b' becomes ♭ only right after an uppercase A to G, so a 'b'
        // anywhere else stays a letter.
        text = text.replace("#", "\u266f").replaceAll("([A-G])b", "$1\u266d");
        SpannableString spannable = new SpannableString(text);
        // Each sign gets a one-character span; the rest of the text keeps the view's font.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u266f' || text.charAt(i) == '\u266d') {
                spannable.setSpan(new TypefaceSpan(loadTypeface(context)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * A chord name such as "C♯m7" from its letter, accidental and type.
     */
    public static SpannableString buildChordName(Context context, String letter, String accidental, String type) {
        return formatChordText(context, letter + accidental + type);
    }

    /**
     * A slash chord name such as "Am/G".
     */
    public static SpannableString buildChordNameWithBass(Context context, String letter, String accidental, String type,
                                                         String bassLetter, String bassAccidental) {
        return formatChordText(context, letter + accidental + type + "/" + bassLetter + bassAccidental);
    }

    /**
     * The sign shown for an accidental written "#", "b" or "" (natural).
     */
    public static String signText(Context context, String symbol) {
        return Accidental.fromSymbol(symbol).unicodeSymbol;
    }

    public static void setupLayout(View view) {
        // 5 dp on every side, converted for this screen's density.
        int padding = dpToPx(5.0f, view.getContext());
        view.setPadding(padding, padding, padding, padding);
    }

    /**
     * The pitch class each string sounds, spelled as the chord spells its tones; null for a muted
     * string.
     */
    public static ArrayList<PitchClass> getPitchClasses(Chord chord, ChordFingering fingering, Instrument instrument) {
        ArrayList<Note> tones = ChordBuilder.buildNotes(new Note(chord.root), chord.getVoicing().formula);
        ArrayList<PitchClass> pitchClasses = new ArrayList<>();
        // The index serves both the positions and the instrument's strings, so both must have the
        // same length and string order.
        for (int i = 0; i < fingering.positions.size(); i++) {
            Integer fret = fingering.positions.get(i).fret;
            // The null keeps later entries at the same index as their strings.
            if (fret == null) {
                pitchClasses.add(null);
                continue;
            }
            // The capo is added as Instrument.fingeringNotes does.
            PitchClass pitchClass = instrument.strings.get(i).note.respell(fret + instrument.capo).pitchClass;
            // A sounded pitch takes the spelling of the chord tone with the same MIDI number, so
            // E♭ shows as D♯ in a chord spelled with D♯. A pitch that no tone matches keeps the
            // string's spelling, and if several tones match, the last one wins.
            for (Note tone : tones) {
                if (tone.pitchClass.midiNumber() == pitchClass.midiNumber()) {
                    pitchClass = tone.pitchClass;
                }
            }
            pitchClasses.add(pitchClass);
        }
        return pitchClasses;
    }

    /**
     * The interval of the chord's formula each string plays, such as "♭3"; "x" for a muted string
     * and "" for a note outside the chord.
     */
    public static ArrayList<String> getIntervalSpellings(Chord chord, ChordFingering fingering, Instrument instrument) {
        ArrayList<Note> tones = ChordBuilder.buildNotes(new Note(chord.root), chord.getVoicing().formula);
        ArrayList<String> spellings = new ArrayList<>();
        for (PitchClass pitchClass : getPitchClasses(chord, fingering, instrument)) {
            // Exact match works because getPitchClasses has already respelled each pitch to the
            // chord's spelling.
            String spelling = pitchClass == null ? "x" : "";
            for (int i = 0; pitchClass != null && i < tones.size(); i++) {
                if (tones.get(i).pitchClass.equals(pitchClass)) {
                    // Tone i comes from formula interval i, so the same index gives the interval.
                    spelling = chord.getVoicing().formula.intervals.get(i).toString();
                }
            }
            spellings.add(spelling);
        }
        return spellings;
    }

    /**
     * The lowest fret played, open strings included; 0 when every string is muted.
     */
    public static int lowestFret(ChordFingering fingering) {
        Integer lowest = null;
        for (FingerPosition position : fingering.positions) {
            // Open strings count, so any open string makes the result 0.
            if (position.fret != null && (lowest == null || position.fret < lowest)) {
                lowest = position.fret;
            }
        }
        return lowest == null ? 0 : lowest;
    }

    /**
     * The highest fret played; 0 when every string is muted.
     */
    public static int highestFret(ChordFingering fingering) {
        // Starting at 0 gives 0 for an all-muted fingering.
        int highest = 0;
        for (FingerPosition position : fingering.positions) {
            if (position.fret != null && position.fret > highest) {
                highest = position.fret;
            }
        }
        return highest;
    }

    /**
     * Builds the screen again, so it shows what the settings now hold.
     */
    public static void refreshActivity(Activity activity) {
        activity.recreate();
    }

    /**
     * The object's identity hash in hex, as debug strings show it.
     */
    public static String addressOf(Object object) {
        // Uses the identity hash, so an overridden hashCode has no effect; two objects can still
        // share a value.
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static float[] copyOf(float[] values, int length) {
        // Shorter lengths cut the array; longer ones pad it with 0.
        return java.util.Arrays.copyOf(values, length);
    }
}
