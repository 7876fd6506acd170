/*
 * Background task with two modes, chosen by the constructor, that share one host activity. Mode 0
 * does startup housekeeping for a SettingsLoader: it fills the chord database, repairs a saved
 * instrument or tuning that the database lacks, runs a one-time preference conversion and records
 * whether this app version starts for the first time, then finishes the activity. Any other mode
 * takes the selected notes and finds the chords they can form for a ReverseChordFinder, which
 * shows the list. The search caches simplified chord types per instrument and fills ChordMatcher's
 * fields from the sorted notes. It then gathers chords in four stages (rooted on the bass, rooted
 * on other pitches, over the bass, missing one note), removes duplicates and sorts the rest. An
 * interrupt seen between stages yields null.
 */
package app.albemex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

import app.chords.ChordCatalog;
import instrument.tuning.TuningLoader;
import matching.ChordComparator;
import matching.ChordMatcher;
import music.theory.Note;
import music.theory.PitchClass;
import search.ChordSearch;
import org.apache.commons.collections4.comparators.ComparatorChain;
import app.chords2.AlternativeChordTypes;
import chordtype.ChordTypeEntry;
import chordtype.ChordTypeGroup;
import theory.Formula;
import theory.Interval;
import app.drawer.DrawerActivity;
import obnotix.android.shared.chordfinder.SettingsLoader;
import obnotix.android.shared.chordfinder.database.DBInstrument;
import obnotix.android.shared.chordfinder.database.DBTuning;
import obnotix.android.shared.chordfinder.database.DatabaseFiller;
import obnotix.android.shared.chordfinder.finders.ReverseChordFinder;
import obnotix.apollo.base.Chord;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;
import obnotix.albemex.instrumentation.instruments.Guitar;
import app.albemex.util.MapsKt;
import voicing.ChordBuilder;

public final class ChordSearchTask extends AsyncTask
{

    /**
     * Mode 0: startup housekeeping for a SettingsLoader.
     */
    public ChordSearchTask(SettingsLoader loader)
    {
        this(loader, 0);
    }

    /**
     * Mode 0 ignores aobj and returns null. Every other mode reads aobj[0] as an ArrayList of Note
     * and returns the sorted chord list, or null if the thread was interrupted between stages.
     */
    @Override
    public final Object doInBackground(Object aobj[])
    {
        switch (mode)
        {
        case 0:
        {
            // The cast holds only if the task was built with mode 0 and a SettingsLoader host; any
            // other host fails here with a ClassCastException.
            SettingsLoader loader = (SettingsLoader) host;
            SharedPreferences sharedpreferences = loader.getSharedPreferences("Albemex_Preferences", 0);
            // The check runs before FillDatabase, so the UI-thread task is posted based on the
            // database state before filling.
            if(DatabaseFiller.fillIsNeeded())
                loader.runOnUiThread(new androidx.activity.PostedTaskRunnable(this, 17));
            DatabaseFiller.FillDatabase(false, false);

            //Load Instrument
            Instrument instrument = AppSettings.getInstrument();
            // There are three repair cases. With no saved instrument, a Guitar is saved. If the
            // instrument's name is not in the database, a Guitar replaces it. If the name exists
            // but its tuning is not found for it, the instrument keeps its name and is reset to
            // its default tuning.
            if(instrument == null)
                AppSettings.saveInstrument(new Guitar());
            else
            {
                DBInstrument dbinstrument = DBInstrument.getInstrumentByName(instrument.name);
                if(dbinstrument == null)
                    AppSettings.saveInstrument(new Guitar());
                else
                if(DBTuning.getDBTuning(instrument.tuning, dbinstrument) == null)
                {
                    // The instrument is read again from settings before it is changed and saved
                    // back.
                    Instrument reloaded = AppSettings.getInstrument();
                    reloaded.setTuning(reloaded.defaultTuning);
                    AppSettings.saveInstrument(reloaded);
                }
            }

            // The flag is read from the preferences only once and then kept in the static field;
            // an unset key counts as true, so a fresh install starts in the conversion path below.
            if(AppSettings.tuningLocked == null)
            {
                AppSettings.instance.getClass();
                AppSettings.tuningLocked = AppSettings.getDefaultPreferences().getBoolean("key_newInstrumentConfig", true);
            }

            // One-time conversion: a "custom" tuning is replaced by an instrument built from the default tuning
            Boolean locked = AppSettings.tuningLocked;
            // The flag is cleared, in memory and in preferences, only when an instrument exists.
            // With no saved instrument it stays true, and the conversion runs again on the next
            // start.
            if(locked)
            {
                Instrument current = AppSettings.getInstrument();
                if(current != null)
                {
                    if(current.tuning.name.equalsIgnoreCase("custom"))
                    {
                        Tuning defaultTuning = TuningLoader.getDefaultTuning(current);
                        AppSettings.saveInstrument(MapsKt.createInstrument(current.name, defaultTuning));
                    }
                    AppSettings.tuningLocked = false;
                    AppSettings.instance.getClass();
                    // commit() writes synchronously; that is acceptable here because this code
                    // runs off the UI thread.
                    AppSettings.getDefaultPreferences().edit().putBoolean("key_newInstrumentConfig", false).commit();
                }
            }

            //Check if first time start (since new update)
            Context context = loader.getApplicationContext();
            PackageInfo packageinfo = null;
            // -1 marks "version unknown"; it survives only if the package lookup fails.
            int versionCode = -1;
            try
            {
                try
                {
                    packageinfo = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
                }
                catch(PackageManager.NameNotFoundException namenotfoundexception) { }
                // If the lookup failed, packageinfo stays null and this throws; the outer catch
                // then leaves versionCode at -1, so the first-start check is skipped.
                versionCode = packageinfo.versionCode;
            }
            catch(Exception exception) { }

            //Check for first-time start
            if(versionCode != -1)
            {
                // A missing key reads as 0, so a fresh install with any positive versionCode
                // counts as a first start. Example: stored 5, current 6 gives true and stores 6; a
                // later run with 6 stored gives false.
                int version_used = sharedpreferences.getInt("last_version_used", 0);
                if(version_used < versionCode)
                {
                    AppSettings.setUserTrueFirstTimeStartup(true);
                    sharedpreferences.edit().putInt("last_version_used", versionCode).commit();
                }else
                    AppSettings.setUserTrueFirstTimeStartup(false);
            }
            return null;
        }

        default:
        {
            Instrument instrument = AppSettings.getInstrument();
            // The caller must pass the selected notes as the first execute argument.
            ArrayList selectedNotes = (ArrayList) aobj[0];
            DBInstrument dbinstrument = DBInstrument.getInstrumentByName(instrument.name);
            // The search cannot run without the database row, because the inversion setting is
            // read from it.
            if(dbinstrument == null)
                throw new RuntimeException("Instrument not found in database");
            boolean includeFullInversions = dbinstrument.includeFullInversions;
            ChordSearch chordSearch = new ChordSearch(instrument, selectedNotes, includeFullInversions);
            ChordMatcher matcher = new ChordMatcher();
            Instrument searchInstrument = chordSearch.instrument;
            String instrumentName = searchInstrument.name;
            // The cache is a static map keyed by instrument name, so it is shared by every search
            // and outlives this task.
            HashMap cache = ChordSearch.simplifiedTypeCache;
            ArrayList simplifiedTypes = (ArrayList) cache.get(instrumentName);
            // Chord types with omitted intervals are built once per instrument
            if(simplifiedTypes == null)
            {
                simplifiedTypes = new ArrayList();
                Hashtable voicingTable = AlternativeChordTypes.getAlternativeChordTypes(searchInstrument);
                // For each catalog chord type, the loop takes the first key of voicingTable whose
                // string form gets a positive countMatches for that type. Hashtable iteration
                // order is unspecified, so if several keys match, the one chosen depends on that
                // order.
                for(ChordTypeGroup chordType : (ArrayList<ChordTypeGroup>) new ChordCatalog(0).entries)
                {
                    ArrayList typesForChord = new ArrayList();
                    Iterator keyIterator = voicingTable.keySet().iterator();
                    ArrayList voicingsList;
                    while(true)
                    {
                        if(!keyIterator.hasNext())
                        {
                            voicingsList = null;
                            break;
                        }
                        Integer key = (Integer) keyIterator.next();
                        if(AlternativeChordTypes.countMatches(key.toString(), chordType) > 0)
                        {
                            voicingsList = (ArrayList) voicingTable.get(key);
                            break;
                        }
                    }

                    if(voicingsList != null)
                    {
                        ArrayList simplified = new ArrayList();
                        ArrayList combinedVoicingsList = new ArrayList();
                        // All combinations of the listed intervals, grouped by size
                        for(int k = 1; k <= voicingsList.size(); k++)
                        {
                            ArrayList current = new ArrayList();
                            ArrayList empty = new ArrayList();
                            current.add(empty);
                            // Each pass grows every combination by one distinct value; the loop
                            // starts at size 0 and stops once combinations have k elements.
                            for(int size = empty.size(); size != k; size++)
                            {
                                ArrayList next = new ArrayList();
                                for(ArrayList combination : (ArrayList<ArrayList>) current)
                                {
                                    for(int index = 0; index < voicingsList.size(); index++)
                                    {
                                        ArrayList extended = new ArrayList(combination);
                                        Integer value = (Integer) voicingsList.get(index);
                                        if(!extended.contains(value))
                                        {
                                            extended.add(value);
                                            Collections.sort(extended);
                                            next.add(extended);
                                        }
                                    }
                                }
                                HashSet unique = new HashSet(next);
                                current = new ArrayList(unique);
                            }
                            combinedVoicingsList.addAll(current);
                        }
                        for(ArrayList voicing : (ArrayList<ArrayList>) combinedVoicingsList)
                        {
                            // An Interval with no accidentals is built for each degree. If any
                            // degree is absent from the formula, the break leaves omitted shorter
                            // than the combination, and the size check below drops that
                            // combination.
                            ArrayList remaining = new ArrayList(chordType.getFormula().intervals);
                            ArrayList omitted = new ArrayList();
                            for(Integer degree : (ArrayList<Integer>) voicing)
                            {
                                Interval interval = new Interval(new ArrayList(), degree);
                                if(!remaining.contains(interval))
                                    break;
                                omitted.add(interval);
                            }
                            if(omitted.size() == voicing.size())
                            {
                                remaining.removeAll(omitted);
                                Formula formula = new Formula(remaining);
                                // The name is the type's name plus "(no ...)". Each omitted
                                // interval's toString() gets "th" appended, and the parts are
                                // joined with ", ".
                                StringBuilder stringbuilder = new StringBuilder().append(chordType.getName() + " (no ");
                                ArrayList omittedNames = new ArrayList();
                                Iterator omittedIterator = omitted.iterator();
                                while(omittedIterator.hasNext())
                                    omittedNames.add(((Interval) omittedIterator.next()).toString() + "th");
                                String omittedText = MapsKt.joinWithSeparator(omittedNames, ", ");
                                String simplifiedName = stringbuilder.append(omittedText).append(")").toString();
                                ChordTypeEntry chordName = new ChordTypeEntry(simplifiedName);
                                String voicingName = String.format("%1$s simplified for %2$s (no %3$s)", chordType.description, searchInstrument.name, omittedText);
                                simplified.add(new ChordTypeGroup(chordName, formula, voicingName));
                            }
                        }
                        typesForChord.addAll(simplified);
                    }
                    simplifiedTypes.addAll(typesForChord);
                }
                // The list is stored even when it is empty, so later searches for the same
                // instrument skip this whole build.
                cache.put(instrumentName, simplifiedTypes);
            }
            matcher.simplifiedTypes = simplifiedTypes;
            ArrayList notes = chordSearch.notes;
            // In sounding order, so the first note is the bass, the lowest note played.
            Collections.sort(notes);
            matcher.notes = notes;
            matcher.pitchClasses = new ArrayList();
            matcher.uniquePitchClasses = new HashSet();
            matcher.midiNumbers = new HashSet();
            // pitchClasses keeps every note in sorted order, duplicates included.
            // uniquePitchClasses and midiNumbers drop repeats, and midiNumbers holds each pitch
            // class's midiNumber().
            for(Note note : (ArrayList<Note>) matcher.notes)
            {
                matcher.pitchClasses.add(note.pitchClass);
                PitchClass pitchClass = note.pitchClass;
                matcher.uniquePitchClasses.add(pitchClass);
                matcher.midiNumbers.add(pitchClass.midiNumber());
            }
            ArrayList chords = new ArrayList();
            // The bass is the first sorted note; an empty selection would throw here, so at least
            // one note is required.
            Note root = (Note) notes.get(0);
            PitchClass rootPitch = root.pitchClass;
            // Stage one looks for chord types rooted on the bass that use all played pitch
            // numbers.
            for(ChordTypeGroup chordType : (ArrayList<ChordTypeGroup>) matcher.findChordTypes(rootPitch, matcher.midiNumbers))
            {
                chords.add(new Chord(rootPitch, chordType, chordType.getName()));
            }
            ArrayList result;
            // If an interrupt is seen at any check, the remaining stages are skipped and null is
            // both returned and stored on chordSearch.
            if(!Thread.currentThread().isInterrupted())
            {
                // Chords rooted on the other played pitches
                ArrayList otherPitches = new ArrayList(matcher.uniquePitchClasses);
                otherPitches.remove(rootPitch);
                for(PitchClass pitch : (ArrayList<PitchClass>) otherPitches)
                {
                    for(ChordTypeGroup chordType : (ArrayList<ChordTypeGroup>) matcher.findChordTypes(pitch, matcher.midiNumbers))
                    {
                        // With full inversions allowed, the chord is added plainly; otherwise the
                        // bass note is passed as a fourth argument.
                        if(chordSearch.includeFullInversions)
                        {
                            chords.add(new Chord(pitch, chordType, chordType.getName()));
                            continue;
                        }
                        chords.add(new Chord(pitch, chordType, chordType.getName(), root));
                    }
                }
                if(!Thread.currentThread().isInterrupted())
                {
                    // Chords over the bass note, built from the remaining notes
                    ArrayList upperPitches = new ArrayList(matcher.pitchClasses);
                    upperPitches.remove(0);
                    HashSet upperNumbers = new HashSet();
                    for(PitchClass pitch : (ArrayList<PitchClass>) upperPitches)
                    {
                        upperNumbers.add(pitch.midiNumber());
                    }
                    // Stage three roots candidates on each non-bass pitch and matches them against
                    // the upper notes only, always recording the bass note.
                    ArrayList candidatePitches = new ArrayList(matcher.uniquePitchClasses);
                    candidatePitches.remove(rootPitch);
                    for(PitchClass pitch : (ArrayList<PitchClass>) candidatePitches)
                    {
                        for(ChordTypeGroup chordType : (ArrayList<ChordTypeGroup>) matcher.findChordTypes(pitch, upperNumbers))
                        {
                            chords.add(new Chord(pitch, chordType, chordType.getName(), root));
                        }
                    }
                    if(!Thread.currentThread().isInterrupted())
                    {
                        // Chords that are missing exactly one note of the played set
                        if(notes.size() > 2)
                        {
                            // The search wants chord types with exactly one more interval than
                            // there are distinct played pitches. Example: C, E, G played gives 3
                            // distinct pitches, so noteCount is 4 and only four-interval types
                            // built on the bass are checked.
                            int noteCount = matcher.uniquePitchClasses.size() + 1;
                            for(ChordTypeGroup chordType : (ArrayList<ChordTypeGroup>) new ChordCatalog(0).entries)
                            {
                                if(chordType.getFormula().intervals.size() != noteCount)
                                    continue;
                                ArrayList builtNotes = ChordBuilder.buildNotes(root, chordType.getFormula());
                                HashSet builtNumbers = new HashSet();
                                for(Note builtNote : (ArrayList<Note>) builtNotes)
                                {
                                    builtNumbers.add(builtNote.pitchClass.midiNumber());
                                }
                                // An equal size means the built chord has no repeated pitch class,
                                // and containsAll means every played pitch is in it. Together they
                                // leave exactly one number in numbersLeft.
                                if(noteCount == builtNumbers.size() && builtNumbers.containsAll(matcher.midiNumbers))
                                {
                                    HashSet numbersLeft = new HashSet(builtNumbers);
                                    numbersLeft.removeAll(matcher.midiNumbers);
                                    int missingNumber = (Integer) numbersLeft.iterator().next();
                                    Formula formula = chordType.getFormula();
                                    Note missingNote = null;
                                    for(Note candidate : (ArrayList<Note>) builtNotes)
                                    {
                                        if(candidate.pitchClass.midiNumber() == missingNumber)
                                        {
                                            missingNote = candidate;
                                            break;
                                        }
                                    }
                                    // A missing note that shares the bass's pitch number is
                                    // skipped.
                                    if(missingNote != null && missingNote.pitchClass.midiNumber() != rootPitch.midiNumber())
                                    {
                                        // The position of the missing note in builtNotes is used
                                        // as a position in formula.intervals, pairing notes and
                                        // intervals by index.
                                        Interval missingInterval = (Interval) formula.intervals.get(builtNotes.indexOf(missingNote));
                                        // This is a substring test on the digits. Example: a
                                        // missing 7 is skipped for any name containing "7", and a
                                        // missing 1 would also match "13".
                                        if(!chordType.getName().name.contains("" + missingInterval.degree))
                                        {
                                            StringBuilder stringbuilder = new StringBuilder()
                                                    .append(MapsKt.joinWithSeparator(missingInterval.accidentals, ""));
                                            int degree = missingInterval.degree;
                                            // Ordinal suffix for the missing interval
                                            String ordinal;
                                            // Degrees whose tens digit is 1 (11, 12, 13) take
                                            // "th"; others go by the last digit. Examples: 2 gives
                                            // 2nd, 3 gives 3rd, 9 gives 9th, 21 gives 21st.
                                            if(degree / 10 % 10 == 1)
                                                ordinal = degree + "th";
                                            else
                                            {
                                                int lastDigit = degree % 10;
                                                ordinal = lastDigit != 1
                                                        ? lastDigit != 2 ? lastDigit != 3 ? degree + "th" : degree + "rd"
                                                        : degree + "nd" : degree + "st";
                                            }
                                            String missingText = stringbuilder.append(ordinal).toString();
                                            String chordText = chordType.getName().name + " (no " + missingText + ")";
                                            ChordTypeEntry chordName = new ChordTypeEntry(chordText);
                                            // Unlike the other stages, this one passes a
                                            // ChordTypeEntry holding the "(no ...)" name, not the
                                            // type's own name.
                                            chords.add(new Chord(rootPitch, chordType, chordName));
                                        }
                                    }
                                }
                            }
                        }
                        if(!Thread.currentThread().isInterrupted())
                        {
                            // Duplicates are removed by Chord's equals and hashCode, which loses
                            // insertion order; the sort below sets the final order.
                            HashSet uniqueChords = new HashSet(chords);
                            result = new ArrayList(uniqueChords);
                            ComparatorChain comparator = new ComparatorChain();
                            // ComparatorChain consults the mode-1 ChordComparator only when the
                            // mode-0 one reports a tie; false keeps both in their natural
                            // direction.
                            comparator.addComparator(new ChordComparator(matcher, 0), false);
                            if(!Thread.currentThread().isInterrupted())
                            {
                                comparator.addComparator(new ChordComparator(matcher, 1), false);
                                Collections.sort(result, comparator);
                            } else
                            {
                                result = null;
                            }
                        } else
                        {
                            result = null;
                        }
                    } else
                    {
                        result = null;
                    }
                } else
                {
                    result = null;
                }
            } else
            {
                result = null;
            }
            // The result, or null, is also kept on the ChordSearch object.
            chordSearch.results = result;
            return result;
        }
        }
    }

    @Override
    public final void onPostExecute(Object obj)
    {
        // Runs on the UI thread. Mode 0 closes the SettingsLoader; every other mode hands the
        // result to showChords, even when the result is null.
        int currentMode = mode;
        DrawerActivity activity = host;
        switch (currentMode)
        {
        case 0:
            ((SettingsLoader) activity).finish();
            return;

        default:
            ArrayList result = (ArrayList) obj;
            ReverseChordFinder finder = (ReverseChordFinder) activity;
            finder.showChords(result);
            return;
        }
    }

    @Override
    public final void onPreExecute()
    {
        // Only mode 1 shows the "..." placeholder and clears the sub-chord text. Modes above 1
        // still search in doInBackground but skip the placeholder.
        switch (mode)
        {
        case 1:
            super.onPreExecute();
            ReverseChordFinder finder = (ReverseChordFinder) host;
            finder.chordDisplay.setText("...");
            finder.subChordsDisplay.setText("");
            return;

        default:
            super.onPreExecute();
            return;
        }
    }

    /**
     * Mode 1: a chord search whose result goes to this finder.
     */
    public ChordSearchTask(ReverseChordFinder finder)
    {
        this(finder, 1);
    }

    /**
     * taskMode picks the mode and also the type host must have: 0 needs a SettingsLoader, any other value
     * a ReverseChordFinder.
     */
    public ChordSearchTask(DrawerActivity activity, int taskMode)
    {
        super();
        mode = taskMode;
        host = activity;
    }

    public int mode;
    public final DrawerActivity host;
}
