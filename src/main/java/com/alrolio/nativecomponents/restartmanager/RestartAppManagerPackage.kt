/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.restartmanager

import com.facebook.react.ReactPackage

class RestartAppManagerPackage : ReactPackage
