/*
 * Creates the contacts module and keeps the latest one, so that permission answers forwarded here
 * reach it. Answers that arrive before createNativeModules has run are dropped, and the
 * permissions array is not passed on.
 */
package com.alrolio.wixpagedcontacts

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class WixPagedContactsPackage : ReactPackage {
    private var module: WixPagedContactsModule? = null

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(WixPagedContactsModule(reactContext).also { module = it })

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        module?.onRequestPermissionsResult(requestCode, grantResults)
    }
}
