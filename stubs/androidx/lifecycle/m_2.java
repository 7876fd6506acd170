// Stand-in for a renamed AndroidX lifecycle state enum; compile-only, no job reaches it.
package androidx.lifecycle;

public enum m_2 {
    INITIALIZED, CREATED
}
