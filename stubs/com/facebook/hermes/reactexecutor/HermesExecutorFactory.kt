// Stand-in for Hermes's executor factory (outside code): loads no engine.
package com.facebook.hermes.reactexecutor

class HermesExecutorFactory : com.facebook.react.bridge.JavaScriptExecutorFactory
