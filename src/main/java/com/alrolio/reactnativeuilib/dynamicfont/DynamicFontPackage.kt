/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.reactnativeuilib.dynamicfont

import com.facebook.react.ReactPackage

class DynamicFontPackage : ReactPackage
