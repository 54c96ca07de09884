// Stand-in for React Native's JavaScriptModule (outside code): the marker of interfaces whose calls go to JS.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
