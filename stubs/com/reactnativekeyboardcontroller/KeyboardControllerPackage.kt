// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativekeyboardcontroller
class KeyboardControllerPackage : com.facebook.react.ReactPackage
