/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.dynamicfeatures

import com.facebook.react.ReactPackage

class DynamicFeatureInstallerPackage : ReactPackage
