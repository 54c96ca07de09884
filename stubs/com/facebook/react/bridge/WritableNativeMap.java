// Stand-in for React Native's WritableNativeMap (outside code): held in Java, as no native code loads here.
package com.facebook.react.bridge;

public class WritableNativeMap extends JavaOnlyMap {
}
