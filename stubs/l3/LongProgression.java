// Stands in for Kotlin's kotlin.ranges.LongProgression.
package l3;

public class LongProgression {
    public final long first;
    public final long last;

    public LongProgression(long first, long last) {
        this.first = first;
        this.last = last;
    }
}
