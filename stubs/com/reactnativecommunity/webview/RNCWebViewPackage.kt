// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativecommunity.webview
class RNCWebViewPackage : com.facebook.react.ReactPackage
