/*
 * Shows one chord fingering enlarged and plays it as MIDI. updateDiagram draws the diagram from
 * the chord, instrument, chordFingering and displayMode fields into the views inflated by
 * onCreateView, and attaches touch and click listeners. The gesture detector sends swipes to
 * SwipeGestureListener, which receives this fragment. playDiagramMidi turns the fingering into
 * notes, writes a short MIDI file to internal storage and plays it, after showing one-time hints
 * tracked in AppSettings fields and preferences. The data fields must be set before updateDiagram
 * or playback runs.
 */
package obnotix.android.shared.chordfinder.resultbrowsers;

import diagram.DisplayMode;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import listeners.ManualButtonListener;

import h3.CoroutineUtilsKt;


import music.theory.Note;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.albemex.AppSettings;
import app.albemex.util.MapsKt;

import diagram.DiagramUtils;

import obnotix.android.chordfinder.R;
import obnotix.android.shared.chordfinder.visualizer.ChordFingeringDiagram;
import obnotix.apollo.base.Chord;
import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.instrumentation.Instrument;

import app.ui.ReleaseOnCompletionListener;
import app.ui.SwipeGestureListener;

import app.midi.MidiWriter;

public class ZoomedChordFingeringFragment extends Fragment {
    public static final int ZERO_VALUE = 0;
    public Chord chord;
    public Instrument instrument;
    public ChordFingering chordFingering;
    /**
     * Display mode given to the diagram and shown as its label; it starts as NORMAL.
     */
    public DisplayMode displayMode = DisplayMode.NORMAL;

    //Handles swipe gestures on the diagram
    public final GestureDetector gestureDetector = new GestureDetector(new SwipeGestureListener(this));

    /**
     * The title, diagram container and mode label that updateDiagram fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zoomed_fragment, container, false);
    }

    /**
     * Plays the given fragment's fingering; fullChord is passed unchanged to MidiWriter.addNotes.
     */
    public static void playDiagramMidi(ZoomedChordFingeringFragment fragment, boolean fullChord) {
        //Currently can't play on a custom tuning
        if (fragment.instrument.tuning.name.toLowerCase().contains("custom")) {
            Toast.makeText(fragment.getActivity(), R.string.playback_custom_tuning_sorry, Toast.LENGTH_LONG).show();
            return;
        }

        // AppSettings.showFretNumbers caches the user_has_used_backwards_midi_swipe preference and
        // is read from preferences only while it is still null.
        if (AppSettings.showFretNumbers == null) {
            AppSettings.showFretNumbers = AppSettings.getAppPreferences().getBoolean("user_has_used_backwards_midi_swipe", false);
        }

        Boolean showFretNumbers = AppSettings.showFretNumbers;

        // The first playback shows the swipe hint and records it both in the cache and in
        // preferences. The volume hint can only appear on a later call, so at most one hint shows
        // per playback, and the sound plays either way.
        if (!showFretNumbers) {

            Toast.makeText(fragment.getActivity(), R.string.swipe_diagram_help_2, Toast.LENGTH_LONG).show();

            AppSettings.showFretNumbers = true;
            AppSettings.getAppPreferences().edit().putBoolean("user_has_used_backwards_midi_swipe", true).commit();
            AppSettings.notifyDataChanged();

        } else {
            //Show volume hint once
            if (AppSettings.muteOnTouch == null) {
                AppSettings.muteOnTouch = AppSettings.getAppPreferences().getBoolean("volume_info_has_been_showed", false);
            }

            Boolean muteOnTouch = AppSettings.muteOnTouch;

            if (!muteOnTouch) {

                Toast.makeText(fragment.getActivity(), R.string.diagram_volume, Toast.LENGTH_LONG).show();

                AppSettings.muteOnTouch = true;
                AppSettings.getAppPreferences().edit().putBoolean("volume_info_has_been_showed", true).commit();
                AppSettings.notifyDataChanged();
            }
        }

        ArrayList<Note> midiNotes;

        // In left-handed mode the fingering is mirrored before its notes are taken, and the
        // resulting note list is then reversed.
        if (!AppSettings.isLeftHanded()) {
            midiNotes = fragment.instrument.fingeringNotes(fragment.chordFingering);
        } else {
            midiNotes = fragment.instrument.fingeringNotes(fragment.chordFingering.mirror());
            Collections.reverse(midiNotes);
        }

        // Set instrument patch number and add the notes
        MidiWriter writer = new MidiWriter();

        // 127 is the highest MIDI velocity, so every note plays at full strength.
        writer.velocity = 127;

        // A delta time of 0 places the program change at the very start of the track, before any
        // note.
        writer.writeVarLen(0);
        //Patch Change Hex Byte C0 00-7F
        writer.writeByte((byte) 0xC0);
        //Patch/Instrument Number: 24-31
        //24nylon(default), 25steel, 26jazz, 27clean, 28muted, 29overdriven, 30distortion, 31harmonics
        writer.writeByte((byte) 24);

        writer.addNotes(midiNotes, fullChord);

        try {
            // Write the notes into a temp MIDI file in internal storage
            String outputFile = "albemex_temp.mid";
            // The same private file name is reused on every call, so each playback overwrites the
            // previous temp file.
            FileOutputStream fileOutputStream = fragment.getActivity().openFileOutput(outputFile, Context.MODE_PRIVATE);
            writer.writeFile(fileOutputStream);
            fileOutputStream.close();

            // Play that file
            FileInputStream input = fragment.getActivity().openFileInput(outputFile);
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(input.getFD());
            mediaPlayer.setOnCompletionListener(new ReleaseOnCompletionListener());
            // prepare blocks until the file is ready, so start can follow directly.
            mediaPlayer.prepare();
            mediaPlayer.start();

            input.close();

        } catch (Exception e) {
            // Any file or player failure is only logged; the user hears nothing and sees no
            // message.
            CoroutineUtilsKt.logException(e);
        }
    }

    /**
     * Once the user has cycled display modes in the zoom view, shows the swipe-to-play hint a
     * single time. AppSettings.showChordNames caches the user_has_used_midi_swipe flag. The flag
     * is written both to the Albemex_Preferences file and through AppSettings.getAppPreferences,
     * and the cache is set to true so the hint does not return.
     */
    public final void showMidiSwipeHelp(){
        if(AppSettings.hasUsedZoomDisplayCycling()) {
            if (AppSettings.showChordNames == null) {
                AppSettings.showChordNames = AppSettings.getAppPreferences().getBoolean("user_has_used_midi_swipe", false);
            }

            Boolean showChordNames = AppSettings.showChordNames;

            if (!showChordNames) {
                Toast.makeText(getActivity(), R.string.swipe_diagram_help, Toast.LENGTH_LONG).show();

                SharedPreferences preferences = getActivity().getSharedPreferences("Albemex_Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("user_has_used_midi_swipe", true);
                editor.commit();

                AppSettings.showChordNames = true;

                AppSettings.getAppPreferences().edit().putBoolean("user_has_used_midi_swipe", true).commit();
                AppSettings.notifyDataChanged();
            }
        }
    }

    /**
     * Rebuilds the zoomed view from the current fields. Views are looked up on the host activity,
     * so this must run after the fragment's layout is attached. The old diagram is removed before
     * a new 200 dp ChordFingeringDiagram is added, so repeated calls never stack diagrams.
     */
    public final void updateDiagram(){
        TextView titleTextView = (TextView) getActivity().findViewById(R.id.zoomed_fragment_title);

        titleTextView.setText(DiagramUtils.formatChordText(getContext(), chord.toString()));
        ViewGroup viewGroup = (LinearLayout) getActivity().findViewById(R.id.zoomed_fragment_diagramcontainer);
        viewGroup.removeAllViews();

        ChordFingeringDiagram chordFingeringDiagram = new ChordFingeringDiagram(getActivity(), chordFingering, DiagramUtils.dpToPx(200.0f, getActivity()), instrument, chord);
        chordFingeringDiagram.setCurrentMode(displayMode);
        viewGroup.addView(chordFingeringDiagram);

        TextView modeDisplay = (TextView) getActivity().findViewById(R.id.zoomed_fragment_infodisplay);
        modeDisplay.setText(MapsKt.getDiagramModeLabel(getActivity(), displayMode));

        //Touch and click handling on the diagram
        LinearLayout container = (LinearLayout) getActivity().findViewById(R.id.zoomed_fragment_diagramcontainer);

        // Listeners are set again on every call; the touch and click listeners each receive this
        // fragment and a selector integer.
        container.setOnTouchListener(new DiagramTouchListener(this, 1));

        container.setOnClickListener(new ManualButtonListener(this, 6));
    }

}
