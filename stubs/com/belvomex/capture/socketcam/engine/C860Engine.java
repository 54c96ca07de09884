// Stand-in for the SocketCam SDK's C860 (decoder) engine (outside code): the shared instance the C860 screen reports to.
package com.belvomex.capture.socketcam.engine;

public class C860Engine extends EngineBase {
    public static C860Engine instance = new C860Engine();
}
