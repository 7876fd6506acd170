// Stand-in for a renamed Firebase Remote Config update listener; compile-only, no job reaches it.
package config.remote;

public interface UpdateListener {
}
