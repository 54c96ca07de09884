/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.cellulardata

import com.facebook.react.ReactPackage

class CellularDataPackage : ReactPackage
