/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.appsettingsutils

import com.facebook.react.ReactPackage

class AppSettingsUtilsPackage : ReactPackage
