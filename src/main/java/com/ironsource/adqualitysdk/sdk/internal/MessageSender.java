package com.ironsource.adqualitysdk.sdk.internal;

import java.io.IOException;

/**
 * Sends one message of a {@link TrackingManager} and hands the answer to its callback; while the sender is stopped,
 * the send waits in the sender's queue.
 */
final class MessageSender {
    final TrackingManager tracker;

    MessageSender(TrackingManager tracker) {
        this.tracker = tracker;
    }

    final void send(ResponseCallback callback, TrackingManager.ResultFactory resultFactory) {
        EventSender sender = TrackingManager.access$30200(tracker);
        if (!sender.isRunning()) {
            sender.enqueue(new DeferredSendAction(this, callback, resultFactory));
            return;
        }
        MessageData response;
        try {
            response = sender.post(resultFactory.create());
        } catch (IOException e) {
            Logger.log(TrackingManager.access$30400(), e.toString());
            response = null;
        }
        if (callback == null) {
            return;
        }
        if (response == null) {
            TaskExecutor.submit(new SendErrorTask(null, callback));
        } else {
            TaskExecutor.submit(new SendResponseTask(callback, response));
        }
    }
}
