// Stand-in (outside code): a ReactPackage with no modules.
package com.dylanvann.fastimage
class FastImageViewPackage : com.facebook.react.ReactPackage
