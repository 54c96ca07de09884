// Stand-in (outside code): a ReactPackage with no modules.
package com.reactlibrary
class RNImageRounderPackage : com.facebook.react.ReactPackage
