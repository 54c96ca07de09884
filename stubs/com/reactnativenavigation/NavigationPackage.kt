// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativenavigation
class NavigationPackage : com.facebook.react.ReactPackage
