// Stand-in (outside code): a ReactPackage with no modules.
package com.swmansion.reanimated
class ReanimatedPackage : com.facebook.react.ReactPackage
