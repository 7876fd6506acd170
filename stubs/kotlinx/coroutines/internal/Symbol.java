// Stand-in for kotlinx.coroutines' Symbol; compile-only, no job reaches it.
package kotlinx.coroutines.internal;

public class Symbol {
    public Symbol(String name, int kind) {
    }
}
