// Stand-in for an outside ReactPackage (outside code): no modules.
package com.rssignaturecapture

class RSSignatureCapturePackage : com.facebook.react.ReactPackage
