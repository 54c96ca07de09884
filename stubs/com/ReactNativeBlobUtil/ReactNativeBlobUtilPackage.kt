// Stand-in for an outside ReactPackage (outside code): no modules.
package com.ReactNativeBlobUtil

class ReactNativeBlobUtilPackage : com.facebook.react.ReactPackage
