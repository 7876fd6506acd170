// Stand-in for a Firebase measurement value supplier; compile-only, no job reaches it.
package analytics;

public interface Supplier {
    Object getValue();
}
