/*
 * Creates the SendSMS module and keeps the latest one created, so that activity and permission
 * results forwarded to the package reach it. Results that arrive before createNativeModules has
 * run are dropped, and the result's data intent is not passed on.
 */
package com.alrolio.nativecomponents.sendsms

import android.content.Intent
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class SendSMSPackage : ReactPackage {
    private var module: SendSMSModule? = null

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(SendSMSModule(reactContext).also { module = it })

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        module?.onActivityResult(requestCode, resultCode)
    }

    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        module?.onRequestPermissionsResult(permissions, grantResults)
    }
}
