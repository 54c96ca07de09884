// Stand-in for React Native's NativeModule (outside code): a native object that JS calls by name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
