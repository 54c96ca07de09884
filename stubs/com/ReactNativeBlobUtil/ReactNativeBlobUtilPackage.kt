// Stand-in (outside code): a ReactPackage with no modules.
package com.ReactNativeBlobUtil
class ReactNativeBlobUtilPackage : com.facebook.react.ReactPackage
