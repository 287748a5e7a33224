/*
 * For each generated event, adds the event to a collection held by the event manager. It then
 * passes the event, with a new ClearTask, to EventManager.access$31900.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

class EventListener implements EventGenerator.GenerationListener {

    final EventManager eventManager;

    EventListener(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public void onEventGenerated(JSONObject e) {
        EventManager.access$32200(this.eventManager).add(e);
        EventManager.access$31900(this.eventManager, e, new ClearTask(this));
    }
}
