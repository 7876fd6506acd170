// Stand-in for a renamed library internal; compile-only, no job reaches it.
package p;

public class e_2 {
}
