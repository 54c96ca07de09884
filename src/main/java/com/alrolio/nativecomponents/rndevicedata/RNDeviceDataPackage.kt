/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.rndevicedata

import com.facebook.react.ReactPackage

class RNDeviceDataPackage : ReactPackage
