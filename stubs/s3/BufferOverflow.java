// Stands in for kotlinx.coroutines' BufferOverflow.
package s3;

public enum BufferOverflow {
    SUSPEND
}
