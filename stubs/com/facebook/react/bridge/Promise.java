// Stand-in for React Native's Promise (outside code): how a native method settles a JS call.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(Throwable throwable);
}
