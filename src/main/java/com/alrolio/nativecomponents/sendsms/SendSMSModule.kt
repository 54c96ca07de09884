package com.alrolio.nativecomponents.sendsms

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Opens the messaging app with a message for JS; the JS call waits for the messaging app's result, whether
 * the message was sent.
 */
class SendSMSModule(private val reactContext: ReactApplicationContext) : NativeModule {
    private var pendingPromise: Promise? = null

    override fun getName() = "SendSMS"

    fun send(phoneNumber: String, message: String, promise: Promise) {
        val activity = reactContext.currentActivity ?: return promise.reject("E_NO_ACTIVITY", "No activity to open messaging from")
        pendingPromise = promise
        activity.startActivityForResult(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")).putExtra("sms_body", message), REQUEST_CODE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode != REQUEST_CODE) return
        pendingPromise?.resolve(resultCode == Activity.RESULT_OK)
        pendingPromise = null
    }

    companion object {
        const val REQUEST_CODE = 0x5353
    }
}
