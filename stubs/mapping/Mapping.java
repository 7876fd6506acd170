// Stand-in for a renamed Koin bean definition; compile-only, no job reaches it.
package mapping;

public class Mapping {
    public Object source;
    public Object name;
    public Object index;
}
