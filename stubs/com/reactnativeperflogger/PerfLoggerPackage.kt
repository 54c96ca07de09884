// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativeperflogger

class PerfLoggerPackage(perfLogger: PerfLogger) : com.facebook.react.ReactPackage
