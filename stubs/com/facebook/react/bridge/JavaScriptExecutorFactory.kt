// Stand-in for React Native's JavaScriptExecutorFactory (outside code): what runs the JS bundle.
package com.facebook.react.bridge

interface JavaScriptExecutorFactory
