// Stand-in for a renamed Firebase Remote Config error; compile-only, no job reaches it.
package configcore;

public class ConfigException extends Exception {
    public ConfigException(String message, Exception cause) {
        super(message, cause);
    }
}
