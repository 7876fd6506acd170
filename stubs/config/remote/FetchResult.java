// Stand-in for a renamed Firebase Remote Config fetch response; compile-only, no job reaches it.
package config.remote;

public class FetchResult {
    public ConfigSnapshot config;
    public int status;
}
