package core;

import kotlin.jvm.functions.Function0;

/**
 * A value computed by its provider on the first getValue, then kept.
 */
public final class LazyValue {
    public Function0 provider;
    public Object value;

    public LazyValue(Function0 provider) {
        this.provider = provider;
    }

    public final synchronized Object getValue() {
        // A null provider marks the value as computed, so a null result is kept. If the provider
        // throws, it stays set and the next call runs it again.
        if (provider != null) {
            value = provider.invoke();
            provider = null;
        }
        return value;
    }
}
