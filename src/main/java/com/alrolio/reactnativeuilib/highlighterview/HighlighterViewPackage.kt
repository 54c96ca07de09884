/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.reactnativeuilib.highlighterview

import com.facebook.react.ReactPackage

class HighlighterViewPackage : ReactPackage
