/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.utilities

import com.facebook.react.ReactPackage

class UtilitiesPackage : ReactPackage
