/*
 * Rebuilds the app's model objects from a Parcel, with one creator instance per model class picked
 * by an integer code. Chord, ChordFingering and FingerPosition come back from one string each
 * through their parse methods, an instrument from several fields and a nested tuning, and a tuning
 * from its name plus its parsed text. newArray switches on the same codes, so a creator hands out
 * arrays of the class it rebuilds.
 */
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import obnotix.albemex.base.ChordFingering;
import obnotix.albemex.base.FingerPosition;
import obnotix.albemex.instrumentation.Instrument;
import obnotix.albemex.instrumentation.Tuning;
import obnotix.apollo.base.Chord;

/**
 * The Parcelable.Creator of the model classes, chosen by the code given at construction: 19
 * Chord, 20 ChordFingering, 21 FingerPosition, 22 Instrument, 23 Tuning. Each reads back what
 * that class's writeToParcel wrote.
 */
public final class ModelParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; both methods switch on it, and any code other than 19 to 22 falls to
     * the tuning branch.
     */
    public final int modelCode;

    public ModelParcelableCreator(int modelCode) {
        this.modelCode = modelCode;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (modelCode) {
            case 19:
                return Chord.parse(in.readString());
            case 20:
                return ChordFingering.parse(in.readString());
            case 21:
                return FingerPosition.parse(in.readString());
            case 22: {
                // Reads must follow the writer's order exactly: name, string count, capo, capo
                // flag as a byte, the tuning as a nested Parcelable, then the instrument's class
                // name.
                String name = in.readString();
                int stringCount = in.readInt();
                int capo = in.readInt();
                boolean capoEnabled = in.readByte() != 0;
                Tuning tuning = in.readParcelable(Tuning.class.getClassLoader());
                String className = in.readString();
                Instrument instrument;
                // Built-in instruments are rebuilt as their own class; a custom one is a plain
                // Instrument, which has no (Tuning) constructor.
                try {
                    instrument = (Instrument) Class.forName(className).getConstructor(Tuning.class).newInstance(tuning);
                } catch (Exception e) {
                    instrument = new Instrument(name, stringCount, tuning);
                }
                // Capo state is applied after either constructor, so a rebuilt built-in instrument
                // keeps it too.
                instrument.capo = capo;
                instrument.capoEnabled = capoEnabled;
                return instrument;
            }
            default: {
                // The name travels apart from the tuning text and is set on the parsed tuning
                // afterwards.
                String name = in.readString();
                Tuning tuning = Tuning.parse(in.readString());
                tuning.name = name;
                return tuning;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (modelCode) {
            case 19:
                return new Chord[size];
            case 20:
                return new ChordFingering[size];
            case 21:
                return new FingerPosition[size];
            case 22:
                return new Instrument[size];
            default:
                return new Tuning[size];
        }
    }
}
