// Stand-in (outside code): a ReactPackage with no modules.
package com.rssignaturecapture
class RSSignatureCapturePackage : com.facebook.react.ReactPackage
