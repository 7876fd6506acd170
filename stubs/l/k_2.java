// Stand-in for a renamed AndroidX sparse array; compile-only, no job reaches it.
package l;

public class k_2 {
    public k_2 clone() {
        return null;
    }
}
