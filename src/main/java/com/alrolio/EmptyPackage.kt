package com.alrolio

import com.facebook.react.ReactPackage

/**
 * A package with no modules, standing where a removed package was. Permission results forwarded to it
 * go nowhere.
 */
class EmptyPackage : ReactPackage {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    }
}
