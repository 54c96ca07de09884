/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.rntextsize

import com.facebook.react.ReactPackage

class WixRNTextSizePackage : ReactPackage
