/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.branded

import com.facebook.react.ReactPackage

class BrandedAppsPackage : ReactPackage
