/*
 * Builds a single-track Standard MIDI File: addNotes appends a chord's note events to an in-memory
 * track buffer, and writeFile closes the track, then writes the header and track chunk to the
 * stream. Notes must be added before writeFile, which reads the buffer size only after appending
 * its final event.
 */
package app.midi;

import music.theory.Note;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class MidiWriter {
   public final ByteArrayOutputStream buffer;
   public final int ticksPerQuarter;
   public byte velocity;

   public int trackTime;

   public MidiWriter() {
      this.velocity = 90;
      this.buffer = new ByteArrayOutputStream();
      this.buffer.reset();
      this.ticksPerQuarter = 480;
      this.trackTime = 0;
   }

   public final void addNotes(ArrayList<Note> notes, boolean reverse) {
      ArrayList<Integer> midiNumbers = new ArrayList<>();
      Iterator<Note> noteIterator = notes.iterator();

      while (noteIterator.hasNext()) {
         Note note = noteIterator.next();
         midiNumbers.add(note.midiNumber());
      }

      if (reverse) {
         Collections.reverse(midiNumbers);
      }

      // With 480 ticks per quarter, sixteenth is 120 and step is 12, so note-on i gets a delta of
      // 12*i ticks: deltas 0, 12 and 24 for three notes.
      double sixteenth = ticksPerQuarter / 4;
      double step = 0.1 * sixteenth;
      int noteOffDelta = (int) ((double) ticksPerQuarter * 4.0 / 4.0);

      for (int i = 0; i < midiNumbers.size(); ++i) {
         final int value = midiNumbers.get(i);
         final double index = (double) i;
         writeVarLen((int) (step * index));
         // note-on status byte (0x90)
         writeByte((byte) -112);
         writeByte((byte) value);
         writeByte(velocity);
      }

      Iterator<Integer> offIterator = midiNumbers.iterator();

      while (offIterator.hasNext()) {
         int number = offIterator.next();
         // Each note-off waits another 480 ticks, so with three notes they fall 480, 960 and 1440
         // ticks after the last note-on.
         writeVarLen(noteOffDelta);
         // note-off status byte (0x80)
         writeByte((byte) -128);
         writeByte((byte) number);
         writeByte(velocity);
      }

      trackTime = 0;
   }

   public final void writeByte(byte value) {
      buffer.write(value);
   }

   // writes a MIDI variable-length quantity
   public final void writeVarLen(int value) {
      // Once a higher group is written, every lower group follows, even when it is zero.
      final int total = value;
      // The thresholds are 128 cubed, 128 squared and 128, and each higher group carries the 0x80
      // continuation bit; for example, 200 gives 0x81 then 0x48.
      if (value >= 2097152) {
         final int part = value / 2097152;
         writeByte((byte) (part + 128));
         value %= 2097152;
      }

      if (total >= 16384) {
         final int part = value / 16384;
         writeByte((byte) (part + 128));
         value %= 16384;
      }

      if (total >= 128) {
         final int part = value / 128;
         writeByte((byte) (part + 128));
         value %= 128;
      }

      writeByte((byte) value);
   }

   public final void writeFile(FileOutputStream fileOutputStream) throws IOException {
      writeVarLen(ticksPerQuarter);
      // Meta event FF 2F 00 marks the end of the track; it goes in before buffer.size() is read,
      // so the chunk length counts it.
      writeByte((byte) -1);
      writeByte((byte) 47);
      writeByte((byte) 0);

      DataOutputStream out = new DataOutputStream(fileOutputStream);
      out.writeBytes("MThd");
      out.writeInt(6);
      // These four bytes fill the format and track-count fields: format 0, one track.
      out.writeInt(1);
      out.writeShort(480);
      out.writeBytes("MTrk");
      out.writeInt(buffer.size());
      buffer.writeTo(out);
      // Closing the DataOutputStream also closes the FileOutputStream passed in.
      out.close();
   }
}
