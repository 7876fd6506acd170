// Stand-in for a renamed crash reporter configuration; compile-only, no job reaches it.
package crashconfig;

public class CrashConfig {
    public String apiKey;
}
