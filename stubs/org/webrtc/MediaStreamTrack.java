// Stand-in for WebRTC's MediaStreamTrack (outside code): a track's id and kind, with no native track behind it.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;
    private final String kind;

    public MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }
}
