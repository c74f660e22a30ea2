// Stand-in for the Baidu speech SDK (not served): recognition is a remote service with a microphone, neither of which is
// here; the recognizer answers "asr.start" with "asr.ready" and "asr.stop"/"asr.cancel" with "asr.exit", and recognizes nothing.
package com.baidu.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new EventManager() {
            private final List<EventListener> listeners = new ArrayList<>();

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(EventListener listener) {
                listeners.remove(listener);
            }

            @Override
            public void send(String command, String params, byte[] data, int offset, int length) {
                String event = "asr.start".equals(command) ? "asr.ready"
                        : "asr.stop".equals(command) || "asr.cancel".equals(command) ? "asr.exit" : null;
                if (event != null) {
                    for (EventListener listener : new ArrayList<>(listeners)) {
                        listener.onEvent(event, "{}", null, 0, 0);
                    }
                }
            }
        };
    }
}
