// Stand-in for React Native's ReadableArray (outside code).
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    ReadableMap getMap(int index);
}
