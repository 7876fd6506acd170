// Stand-in for a renamed Guava future internal; compile-only, no job reaches it.
package futures;

public class PendingFuture {
}
