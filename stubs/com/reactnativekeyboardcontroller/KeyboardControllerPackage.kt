// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativekeyboardcontroller

class KeyboardControllerPackage : com.facebook.react.ReactPackage
