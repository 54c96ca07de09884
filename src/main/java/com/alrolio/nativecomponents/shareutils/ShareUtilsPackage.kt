/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.shareutils

import com.facebook.react.ReactPackage

class ShareUtilsPackage : ReactPackage
