/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.i18n

import com.facebook.react.ReactPackage

class WixRTLPackage : ReactPackage
