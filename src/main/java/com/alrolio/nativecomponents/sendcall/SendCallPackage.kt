/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.sendcall

import com.facebook.react.ReactPackage

class SendCallPackage : ReactPackage
