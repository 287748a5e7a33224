/*
 * Passes one event to each EventCallback in the list, in list order. The raw List is cast per
 * element, so an entry of another type throws ClassCastException when the loop reaches it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

final class ListenerNotifyTask extends SafeRunnable {

    private List listeners;
    private JSONObject event;

    ListenerNotifyTask(List listeners, JSONObject event) {
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        for (EventCallback item : (List<EventCallback>) this.listeners) {
            item.onEventReceived(this.event);
        }
    }
}
