/*
 * Carries a screen-capture request from JS through Android's consent screen. getDisplayMedia
 * stores the promise and launches the system intent. The result listener, registered in the
 * constructor, either rejects the promise or stores the projection data and hands the work to the
 * executor. createScreenTrack and createStream turn a ScreenCaptureController into a track and a
 * JS stream description. pendingPromise and mediaProjectionData are shared across these steps, and
 * only one promise is held at a time.
 */
package com.gardalor.WebRTCModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/**
 * Gets media for JS. getDisplayMedia asks the user for a screen capture; when the request returns,
 * ScreenCaptureResultListener runs a ScreenCaptureTask on the executor, which settles the promise.
 */
public class UserMediaHandler {
    /**
     * Lets the listener pick this request's result out of every activity result the React context
     * delivers.
     */
    static final int SCREEN_CAPTURE_REQUEST_CODE = 1;

    final ReactContext reactContext;
    final Executor executor;
    /** The capture behind each screen track, by track id. */
    final Map<String, ScreenCaptureController> captureControllers = new HashMap<>();
    /**
     * Set from the last accepted consent result, before the executor runs.
     */
    Intent mediaProjectionData;
    /**
     * Public so ScreenStreamCallback can resolve it. getDisplayMedia sets it, and a refusal clears
     * it.
     */
    public Promise pendingPromise;

    public UserMediaHandler(ReactContext reactContext, Executor executor) {
        this.reactContext = reactContext;
        this.executor = executor;
        reactContext.addActivityEventListener(new ScreenCaptureResultListener(this));
    }

    public void getDisplayMedia(Promise promise) {
        Activity activity = reactContext.getCurrentActivity();
        // This needs a current activity, since both the system service and the consent result come
        // through it.
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The promise is stored before the intent launches, so it is already there when the result
        // arrives.
        pendingPromise = promise;
        activity.startActivityForResult(manager.createScreenCaptureIntent(), SCREEN_CAPTURE_REQUEST_CODE);
    }

    /** Null when the capture cannot start. */
    VideoTrack createScreenTrack(ScreenCaptureController controller) {
        // startCapture returns null when there is no projection data, and then no track is made or
        // registered.
        if (controller.startCapture() == null) {
            return null;
        }
        VideoTrack track = new VideoTrack(UUID.randomUUID().toString());
        // Keyed by track id so that createStream can read the capture size back.
        captureControllers.put(track.id(), controller);
        return track;
    }

    /** Hands the new stream's id and the JS description of each track to the callback at once. */
    void createStream(MediaStreamTrack[] tracks, BiConsumer<String, List<WritableMap>> callback) {
        List<WritableMap> trackInfos = new ArrayList<>();
        for (MediaStreamTrack track : tracks) {
            // Each track must come from createScreenTrack. An unknown id gives null here, and the
            // next line throws.
            ScreenCaptureController controller = captureControllers.get(track.id());
            WritableMap settings = Arguments.createMap();
            // For example, a 720x1280 controller gives settings {width: 720, height: 1280}.
            settings.putInt("width", controller.width);
            settings.putInt("height", controller.height);
            WritableMap info = Arguments.createMap();
            info.putString("id", track.id());
            info.putString("kind", track.kind());
            info.putMap("settings", settings);
            trackInfos.add(info);
        }
        // The stream gets its own fresh UUID, separate from the track ids, and the callback runs
        // on this thread before createStream returns.
        callback.accept(UUID.randomUUID().toString(), trackInfos);
    }

    public static class ScreenCaptureResultListener implements ActivityEventListener {
        final UserMediaHandler outer;

        ScreenCaptureResultListener(UserMediaHandler outer) {
            this.outer = outer;
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            if (requestCode != SCREEN_CAPTURE_REQUEST_CODE) {
                return;
            }
            // RESULT_OK means the user consented. Any other code, such as a declined dialog,
            // rejects with NotAllowedError.
            if (resultCode == Activity.RESULT_OK) {
                outer.mediaProjectionData = data;
                // The rest of the work continues on the executor, off the thread that delivers the
                // activity result.
                outer.executor.execute(new ScreenCaptureTask(0, this, activity));
            } else {
                outer.pendingPromise.reject("DOMException", "NotAllowedError");
                // Only the refusal path clears the promise. On acceptance it stays set for
                // ScreenStreamCallback to resolve.
                outer.pendingPromise = null;
            }
        }

        /**
         * Screen capture does not use new intents.
         */
        @Override
        public void onNewIntent(Intent intent) {
        }
    }
}
