/*
 * Lists scale modes in the same order as Scale's scaleModes and interval patterns.
 */
package music.theory;

public enum ScaleMode {
    Major,
    NaturalMinor,
    HarmonicMinor,
    MelodicMinor;
}
