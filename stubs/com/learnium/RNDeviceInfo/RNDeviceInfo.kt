// Stand-in (outside code): a ReactPackage with no modules.
package com.learnium.RNDeviceInfo
class RNDeviceInfo : com.facebook.react.ReactPackage
