package core;

import functions.Provider;

/**
 * A value computed by its provider on the first getValue, then kept.
 */
public final class LazyValue {
    public Provider provider;
    public Object value;

    public LazyValue(Provider provider) {
        this.provider = provider;
    }

    public final synchronized Object getValue() {
        if (provider != null) {
            value = provider.provide();
            provider = null;
        }
        return value;
    }
}
