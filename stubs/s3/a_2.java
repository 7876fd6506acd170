// Stands in for kotlinx.coroutines' BufferOverflow.
package s3;

public enum a_2 {
    SUSPEND
}
