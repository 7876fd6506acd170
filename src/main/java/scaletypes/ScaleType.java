package scaletypes;

// The scale categories, named as the Category elements of R.raw.scales (constants come with the scales).
public enum ScaleType {
}
