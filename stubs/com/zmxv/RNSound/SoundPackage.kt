// Stand-in (outside code): a ReactPackage with no modules.
package com.zmxv.RNSound
class SoundPackage : com.facebook.react.ReactPackage
