/*
 * Collects stateless static helpers: lookups that turn small 1-based codes into names or numbers,
 * short string-joining shorthands, checks that throw ClassCastException, and two iterators that
 * each yield one coroutine service object. The lookups test the code against each constant in turn
 * and differ only in how an unmapped code ends: some throw NullPointerException, others return the
 * text "null". Nothing here keeps state, so the methods can be called in any order.
 */
package androidx.activity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Being abstract with only static members, it is used without an instance.
 */
public abstract class EnumAndStringHelpers {
    /**
     * Maps 1 to 3 to names; any other value throws NullPointerException through throw null, as do
     * utmMediumName, utmSourceName, b, c, baseOrRealtimeName and threadStateName.
     */
    public static String utmContentName(int code) {
        if (code == 1) {
            return "MenuItem";
        }
        if (code == 2) {
            return "Dialog";
        }
        if (code == 3) {
            return "About";
        }
        throw null;
    }

    public static String utmMediumName(int code) {
        if (code == 1) {
            return "HouseAd";
        }
        if (code == 2) {
            return "OtherAppsLink";
        }
        if (code == 3) {
            return "UpgradeToPaid";
        }
        throw null;
    }

    /**
     * Six codes, 1 to 6, are mapped; 0 or 7 throws.
     */
    public static String utmSourceName(int code) {
        if (code == 1) {
            return "MiniPianoPro";
        }
        if (code == 2) {
            return "MiniPianoLite";
        }
        if (code == 3) {
            return "KeyChord";
        }
        if (code == 4) {
            return "KeyChordLite";
        }
        if (code == 5) {
            return "Albemex";
        }
        if (code == 6) {
            return "AlbemexLite";
        }
        throw null;
    }

    /**
     * Unlike utmContentName, an unmapped value returns the literal "null" rather than throwing;
     * queueStateName and anchorTypeName do the same.
     */
    public static String deliveryStatusName(int code) {
        if (code == 1) {
            return "DELIVERED";
        }
        if (code == 2) {
            return "UNDELIVERED";
        }
        // Tested after 1 and 2, this catches every value outside 1 to 3, so 0 and 4 both give
        // "null" and only 3 reaches FAILURE.
        if (code != 3) {
            return "null";
        }
        return "FAILURE";
    }

    public static String queueStateName(int code) {
        if (code == 1) {
            return "IDLE";
        }
        if (code == 2) {
            return "QUEUING";
        }
        if (code == 3) {
            return "QUEUED";
        }
        // Same layout with four codes: 5 gives "null", while 4 gives RUNNING.
        if (code != 4) {
            return "null";
        }
        return "RUNNING";
    }

    public static Iterator mainDispatcherFactories() {
        try {
            // Arrays.asList gives a fixed-size list, so remove() on the returned iterator throws
            // UnsupportedOperationException. Any Throwable from building the factory is rethrown
            // as ServiceConfigurationError with the same message and cause, the error type
            // ServiceLoader iteration uses.
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static Iterator coroutineExceptionHandlers() {
        try {
            // Same pattern with one exception handler; a failing constructor surfaces as
            // ServiceConfigurationError, not as its own type.
            return Arrays.asList(new kotlinx.coroutines.CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Maps 1 to 0, 2 to 1, 3 to 3 and 4 to 4, so 2 is never returned; 0 or 5 throws.
     */
    public static int b(int code) {
        if (code == 1) {
            return 0;
        }
        if (code == 2) {
            return 1;
        }
        if (code == 3) {
            return 3;
        }
        if (code == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Returns code - 1 for 1 to 5.
     */
    public static long c(int code) {
        if (code == 1) {
            return 0;
        }
        if (code == 2) {
            return 1;
        }
        if (code == 3) {
            return 2;
        }
        if (code == 4) {
            return 3;
        }
        if (code == 5) {
            return 4;
        }
        throw null;
    }

    public static String baseOrRealtimeName(int code) {
        if (code == 1) {
            return "BASE";
        }
        if (code == 2) {
            return "REALTIME";
        }
        throw null;
    }

    public static String anchorTypeName(int code) {
        if (code == 1) {
            return "UNKNOWN";
        }
        if (code == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (code == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (code == 4) {
            return "LEFT";
        }
        if (code == 5) {
            return "RIGHT";
        }
        if (code == 6) {
            return "TOP";
        }
        if (code == 7) {
            return "BOTTOM";
        }
        // 8 gives BASELINE; 0, 9 and any other unmapped value give "null".
        if (code != 8) {
            return "null";
        }
        return "BASELINE";
    }

    /**
     * Seven codes map to names; 0 or 8 throws.
     */
    public static String threadStateName(int code) {
        if (code == 1) {
            return "NEW";
        }
        if (code == 2) {
            return "BLOCKED";
        }
        if (code == 3) {
            return "RUNNABLE";
        }
        if (code == 4) {
            return "TERMINATED";
        }
        if (code == 5) {
            return "TIMED_WAITING";
        }
        if (code == 6) {
            return "WAITING";
        }
        if (code == 7) {
            return "UNKNOWN";
        }
        throw null;
    }

    /**
     * prefix comes first, then the class name; a null instance throws NullPointerException.
     */
    public static String withClassName(Object instance, String prefix) {
        return prefix.concat(instance.getClass().getName());
    }

    public static StringBuilder newBuilder(String text) {
        // The builder stays open for more appends; a null text is appended as "null".
        return new StringBuilder().append(text);
    }

    public static String concat(String first, String second) {
        // A null operand turns into "null" in the result rather than throwing.
        return first + second;
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        // The caller's builder is changed in place, so calling twice on one builder keeps the text
        // from both calls.
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String concat(String first, String second, String third) {
        // A null first throws NullPointerException from the StringBuilder constructor, unlike the
        // two-argument concat, where null becomes "null".
        return new StringBuilder(first).append(second).append(third).toString();
    }

    // Always fails, whatever is passed in.
    public static void failCast(Object parent) {
        throw new ClassCastException();
    }

    /**
     * Returns only for null; any non-null element throws ClassCastException, and all
     * requireNullElement overloads follow the same rule.
     */
    public static void requireNullElement(kotlin.coroutines.CoroutineContext.Element element) {
        if (element != null) {
            throw new ClassCastException();
        }
    }

    public static void requireNullElement(Object element) {
        if (element != null) {
            throw new ClassCastException();
        }
    }

    public static void requireNullElement(p.e_2 element) {
        if (element != null) {
            throw new ClassCastException();
        }
    }
}
