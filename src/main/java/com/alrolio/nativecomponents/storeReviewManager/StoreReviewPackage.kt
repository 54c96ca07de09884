/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.storeReviewManager

import com.facebook.react.ReactPackage

class StoreReviewPackage : ReactPackage
