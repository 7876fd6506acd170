// Stand-in for a Kotlin lambda class: h is the identity function that trimIndent applies to
// each line.
package androidx.lifecycle;

public final class i0_2 {
    public static final i0_2 h = new i0_2();

    public Object h(Object line) {
        return line;
    }
}
