// Stand-in for React Native's JSRuntimeFactory (outside code): what makes a JS runtime; none is made here.
package com.facebook.react.runtime

interface JSRuntimeFactory
