/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.interfacestyle

import com.facebook.react.ReactPackage

class InterfaceStylePackage : ReactPackage
