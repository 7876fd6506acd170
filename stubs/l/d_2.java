// Stand-in for a renamed AndroidX long-keyed sparse array; compile-only, no job reaches it.
package l;

public class d_2 {
    public d_2 clone() {
        return null;
    }
}
