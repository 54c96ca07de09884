/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.social

import com.facebook.react.ReactPackage

class RNSocialPackage : ReactPackage
