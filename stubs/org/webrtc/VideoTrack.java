// Stand-in for WebRTC's VideoTrack (outside code): a video track with no native track behind it.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    public VideoTrack(String id) {
        super(id, "video");
    }
}
