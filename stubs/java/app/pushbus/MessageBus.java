/*
 * Stand-in for MoEngage push-base's per-instance push handler registry (the SDK's PushHelper
 * internals), which the Maven registry does not serve. The push worker (MultiTaskRunnable kind 16)
 * hands it a MoEngage push payload; without the SDK nothing is rendered: the payload is logged and
 * dropped.
 */
package app.pushbus;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;


public final class MessageBus {
    public static MessageBus instance;

    private final Map<Object, Handler> handlers = new HashMap<>();

    public MessageBus(int kind) {
    }

    public static Handler handlerFor(Object sdkInstance) {
        MessageBus bus = instance;
        if (bus == null) {
            synchronized (MessageBus.class) {
                if (instance == null) {
                    instance = new MessageBus(0);
                }
                bus = instance;
            }
        }
        synchronized (bus.handlers) {
            Handler handler = bus.handlers.get(sdkInstance);
            if (handler == null) {
                handler = new Handler();
                bus.handlers.put(sdkInstance, handler);
            }
            return handler;
        }
    }

    public static final class Handler {
        public void handlePayload(Context context, Bundle payload) {
            Log.i("PushBase_MessageBus", "handlePayload() : no MoEngage SDK, push dropped: " + payload.keySet());
        }
    }
}
