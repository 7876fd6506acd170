// placeholder; replaced by the statistics branch
package h3;

public final class r_2 {
    public static void z(String message) {
    }

    public static void O(Throwable throwable) {
    }
}
