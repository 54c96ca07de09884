// Stand-in for the SocketCam SDK's device engine (outside code): keeps each device's symbologies and records canceled scans and decoded data.
package com.belvomex.capture.socketcam.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EngineBase {
    public final Map<Integer, List<Long>> symbologies = new HashMap<>();
    public final List<Integer> canceledScans = new ArrayList<>();
    public final Map<Integer, String> decodedData = new HashMap<>();

    public List<Long> getSymbologies(int deviceHandle) {
        return symbologies.getOrDefault(deviceHandle, Collections.emptyList());
    }

    public void cancelScan(int deviceHandle) {
        canceledScans.add(deviceHandle);
    }

    public void onDecodedData(int deviceHandle, String data) {
        decodedData.put(deviceHandle, data);
    }
}
