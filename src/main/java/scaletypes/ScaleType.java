package scaletypes;

/**
 * The kinds of scale; each constant is the name of a Category in R.raw.scales and is shown as is.
 */
public enum ScaleType {
    /**
     * Renaming a constant breaks its match with R.raw.scales and changes the text shown.
     */
    Major,
    HarmonicMinor,
    MelodicMinor,
    Pentatonic,
    Blues
}
