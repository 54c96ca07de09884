// Stand-in (outside code): a ReactPackage with no modules.
package com.wixreactnativewebbrowser
class WixReactNativeWebBrowserPackage : com.facebook.react.ReactPackage
