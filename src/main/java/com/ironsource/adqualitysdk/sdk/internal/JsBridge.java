package com.ironsource.adqualitysdk.sdk.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The script side of a bridge: its id, the names in its scope, its own commands and the host behind it.
public final class JsBridge {
    private final String id;
    private final Scope scope;
    private final Map<String, Command> bridge = new HashMap<>();
    private final ScriptHost host;

    public JsBridge(String id, Map<String, ?> names, ScriptHost host) {
        this.id = id;
        this.scope = new Scope(names);
        this.host = host;
    }

    public final String getId() {
        return this.id;
    }

    public final Scope getScope() {
        return this.scope;
    }

    // The bridge's own commands by name; callers add to it.
    public final Map<String, Command> getBridge() {
        return this.bridge;
    }

    public final ScriptHost getHost() {
        return this.host;
    }

    // A call can go on to the host only when the bridge has one.
    public final void checkState() {
        if (this.host == null) {
            throw new IllegalStateException("bridge " + this.id + " has no script host");
        }
    }

    // A command of the bridge itself: it gives a wrapped value, which may carry the flag of a return.
    public interface Command {
        ValueWrapper execute(EventDispatcher eventDispatcher, JsBridge jsBridge, List<Object> list);
    }

    // The values that names stand for.
    public static final class Scope {
        private final Map<String, Object> values;

        Scope(Map<String, ?> values) {
            this.values = new HashMap<>(values);
        }

        // The value of the (qualified) name, or null if it has none.
        public final Object resolve(String name) {
            return this.values.get(name);
        }
    }
}
