/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.scaleview.react

import com.facebook.react.ReactPackage

class ScaleViewPackage : ReactPackage
