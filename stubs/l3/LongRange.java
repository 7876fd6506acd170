// Stands in for Kotlin's kotlin.ranges.LongRange.
package l3;

public final class LongRange extends LongProgression {
    public LongRange(long first, long last) {
        super(first, last);
    }
}
