// Stand-in for the SocketCam SDK's C820 (camera) engine (outside code): the shared instance the C820 screen reports to.
package com.belvomex.capture.socketcam.engine;

public class C820Engine extends EngineBase {
    public static C820Engine instance = new C820Engine();
}
