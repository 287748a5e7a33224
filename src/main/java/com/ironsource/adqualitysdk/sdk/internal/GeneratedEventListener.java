/*
 * For each generated event, adds it to the event manager's collection and sends it to a URL built
 * from event-manager state, with a SendCallback bound to this object. That callback reads the
 * remaining fields: records to delete stored events on success, array to log, and listener to
 * report the outcome.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class GeneratedEventListener implements EventGenerator.GenerationListener {

    final EventManager eventManager;
    final JSONArray array;
    final List records;
    final ResponseCallback listener;

    GeneratedEventListener(EventManager outer, JSONArray array, List records, ResponseCallback listener) {
        this.eventManager = outer;
        this.array = array;
        this.records = records;
        this.listener = listener;
    }

    @Override
    public void onEventGenerated(JSONObject e) {
        EventManager.access$32200(this.eventManager).add(e);
        EventManager.access$30300(this.eventManager).send(EventManager.access$30700(this.eventManager).buildUrl(EventManager.access$30400(this.eventManager)), e, new SendCallback(this));
    }
}
