// Stand-in for react-native-perf-logger's PerfLogger (outside code): records no marks here.
package com.reactnativeperflogger

class PerfLogger
