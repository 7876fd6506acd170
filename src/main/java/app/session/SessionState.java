/*
 * Holds one session's state under a random UUID, with public mutable collections for keys,
 * bindings, pending items and history. Equality and hashing use the id alone, so two separately
 * built sessions never compare equal whatever they contain.
 */
package app.session;

import binding.Binding;

import mapping.Mapping;

import util.DefinitionKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public final class SessionState {
    public final boolean enabled;
    public final String id;
    public final HashSet keys;
    public final HashMap<String, Binding> mappings;
    public final HashSet pending;
    public final ArrayList history;

    public SessionState(boolean enabled) {
        this.enabled = enabled;
        String uuid = UUID.randomUUID().toString();
        this.id = uuid;
        this.keys = new HashSet<>();
        this.mappings = new HashMap<>();
        this.pending = new HashSet<>();
        this.history = new ArrayList<>();
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SessionState.class != o.getClass()) return false;
        return id.equals(((SessionState) o).id);
    }

    public final int hashCode() {
        return id.hashCode();
    }

    public final void register(Binding binding) {
        Mapping mapping = binding.mapping;
        String key = DefinitionKeys.mappingKey(mapping.source, mapping.name, mapping.index);
        // A later binding whose mapping yields the same key replaces the earlier one, since
        // HashMap.put overwrites.
        this.mappings.put(key, binding);
    }
}
