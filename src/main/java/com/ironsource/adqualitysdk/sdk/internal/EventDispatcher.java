package com.ironsource.adqualitysdk.sdk.internal;

import java.util.HashMap;
import java.util.Map;

// Holds the commands that scripts may call by name.
public final class EventDispatcher {
    private final Map<String, Object> commands;

    public EventDispatcher(Map<String, ?> commands) {
        this.commands = new HashMap<>(commands);
    }

    // The command under this name, or null.
    public final Object getCommand(String name) {
        return this.commands.get(name);
    }
}
