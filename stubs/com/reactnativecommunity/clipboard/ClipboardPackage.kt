// Stand-in (outside code): a ReactPackage with no modules.
package com.reactnativecommunity.clipboard
class ClipboardPackage : com.facebook.react.ReactPackage
