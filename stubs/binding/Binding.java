// Stand-in for a renamed Koin definition binding; compile-only, no job reaches it.
package binding;

public class Binding {
    public mapping.Mapping mapping;
}
