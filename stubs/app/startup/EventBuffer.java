// Stand-in for a renamed library event buffer; compile-only, no job reaches it.
package app.startup;

public class EventBuffer {
}
