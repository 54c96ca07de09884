// Stand-in for an outside ReactPackage (outside code): no modules.
package com.zmxv.RNSound

class SoundPackage : com.facebook.react.ReactPackage
