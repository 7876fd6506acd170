/*
 * Holds a chord type's intervals. parse splits comma-separated text and reads each part with
 * Interval.parse, and toString joins the intervals' texts back with commas.
 */
package theory;

import java.util.ArrayList;

/**
 * The intervals of a chord type, in the order written.
 */
public final class Formula {
    public final ArrayList<Interval> intervals;

    public Formula(ArrayList<Interval> intervals) {
        this.intervals = intervals;
    }

    /**
     * Reads comma-separated intervals, e.g. "1,♭3,5".
     */
    public static Formula parse(String input) {
        ArrayList<Interval> intervals = new ArrayList<>();
        // An empty part, as in "1,,5", makes Interval.parse fail because there is no degree to
        // read.
        for (String part : input.split(",")) intervals.add(Interval.parse(part));
        return new Formula(intervals);
    }

    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < intervals.size(); i++) {
            if (i > 0) text.append(",");
            text.append(intervals.get(i));
        }
        return text.toString();
    }
}
