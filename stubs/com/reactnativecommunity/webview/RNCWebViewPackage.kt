// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactnativecommunity.webview

class RNCWebViewPackage : com.facebook.react.ReactPackage
