/*
 * Builds the JS map {streamId, track} from what UserMediaHandler.createStream hands over, and
 * resolves the handler's current promise with it.
 */
package com.gardalor.WebRTCModule;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.List;
import java.util.function.BiConsumer;

/** The screen capture's createStream callback: resolves the handler's pending promise with the new stream. */
public final class ScreenStreamCallback implements BiConsumer<String, List<WritableMap>> {
    private final UserMediaHandler handler;

    public ScreenStreamCallback(UserMediaHandler handler) {
        this.handler = handler;
    }

    @Override
    public void accept(String streamId, List<WritableMap> tracks) {
        WritableMap stream = Arguments.createMap();
        stream.putString("streamId", streamId);
        // Only the first track is sent, and an empty list throws here before the promise settles.
        stream.putMap("track", tracks.get(0));
        // The promise is read from the handler at call time, not at construction.
        handler.pendingPromise.resolve(stream);
    }
}
