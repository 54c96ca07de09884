// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativeperflogger
class PerfLoggerPackage(perfLogger: PerfLogger) : com.facebook.react.ReactPackage
