// Stand-in for a renamed AndroidX view-model store owner; compile-only, no job reaches it.
package androidx.lifecycle;

public interface p0_2 {
}
