package androidx.activity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class EnumAndStringHelpers {
    /**
     * Maps 1 to 3 to names; any other value throws NullPointerException through throw null, as do
     * utmMediumName, utmSourceName, b, c, baseOrRealtimeName and threadStateName.
     */
    public static String utmContentName(int i) {
        if (i == 1) {
            return "MenuItem";
        }
        if (i == 2) {
            return "Dialog";
        }
        if (i == 3) {
            return "About";
        }
        throw null;
    }

    public static String utmMediumName(int i) {
        if (i == 1) {
            return "HouseAd";
        }
        if (i == 2) {
            return "OtherAppsLink";
        }
        if (i == 3) {
            return "UpgradeToPaid";
        }
        throw null;
    }

    public static String utmSourceName(int i) {
        if (i == 1) {
            return "MiniPianoPro";
        }
        if (i == 2) {
            return "MiniPianoLite";
        }
        if (i == 3) {
            return "KeyChord";
        }
        if (i == 4) {
            return "KeyChordLite";
        }
        if (i == 5) {
            return "Albemex";
        }
        if (i == 6) {
            return "AlbemexLite";
        }
        throw null;
    }

    /**
     * Unlike utmContentName, an unmapped value returns the literal "null" rather than throwing;
     * queueStateName and anchorTypeName do the same.
     */
    public static String deliveryStatusName(int i) {
        if (i == 1) {
            return "DELIVERED";
        }
        if (i == 2) {
            return "UNDELIVERED";
        }
        if (i != 3) {
            return "null";
        }
        return "FAILURE";
    }

    public static String queueStateName(int i) {
        if (i == 1) {
            return "IDLE";
        }
        if (i == 2) {
            return "QUEUING";
        }
        if (i == 3) {
            return "QUEUED";
        }
        if (i != 4) {
            return "null";
        }
        return "RUNNING";
    }

    /**
     * Any failure while building the one-element iterator is rethrown as
     * ServiceConfigurationError, the type ServiceLoader failures use.
     */
    public static Iterator mainDispatcherFactories() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static Iterator coroutineExceptionHandlers() {
        try {
            return Arrays.asList(new kotlinx.coroutines.CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Not a shift: 1, 2, 3 and 4 map to 0, 1, 3 and 4, so 2 is never returned.
     */
    public static int b(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        throw null;
    }

    /**
     * Returns i - 1 for 1 to 5.
     */
    public static long c(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 4;
        }
        throw null;
    }

    public static String baseOrRealtimeName(int i) {
        if (i == 1) {
            return "BASE";
        }
        if (i == 2) {
            return "REALTIME";
        }
        throw null;
    }

    public static String anchorTypeName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        if (i != 8) {
            return "null";
        }
        return "BASELINE";
    }

    public static String threadStateName(int i) {
        if (i == 1) {
            return "NEW";
        }
        if (i == 2) {
            return "BLOCKED";
        }
        if (i == 3) {
            return "RUNNABLE";
        }
        if (i == 4) {
            return "TERMINATED";
        }
        if (i == 5) {
            return "TIMED_WAITING";
        }
        if (i == 6) {
            return "WAITING";
        }
        if (i == 7) {
            return "UNKNOWN";
        }
        throw null;
    }

    /**
     * str comes first, then the class name; a null obj throws NullPointerException.
     */
    public static String withClassName(Object obj, String str) {
        return str.concat(obj.getClass().getName());
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * Appends to the caller's builder, so sb is changed as well as read.
     */
    public static String appendAndBuild(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String concat(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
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
