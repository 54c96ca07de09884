// Stand-in (outside code): a ReactPackage with no modules.
package com.authbrowser
class AuthBrowserPackage : com.facebook.react.ReactPackage
