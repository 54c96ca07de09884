package com.alrolio.nativecomponents.sendsms

import android.Manifest.permission.SEND_SMS
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.telephony.SmsManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod

/**
 * Sends a message for JS. With SEND_SMS it goes out at once; without, the send asks for it and waits: granted,
 * it goes out; denied, the messaging app opens with the message and JS hears its result, whether it was sent.
 */
class SendSMSModule(private val reactContext: ReactApplicationContext) : NativeModule {
    private var pendingPromise: Promise? = null
    private var waitingSend: ((Boolean) -> Unit)? = null

    override fun getName() = "SendSMS"

    @ReactMethod
    fun send(phoneNumber: String, message: String, promise: Promise) {
        if (ContextCompat.checkSelfPermission(reactContext, SEND_SMS) == PERMISSION_GRANTED) return sendNow(phoneNumber, message, promise)
        val activity = reactContext.currentActivity ?: return promise.reject("E_NO_ACTIVITY", "No activity to ask for SMS from")
        waitingSend = { granted -> if (granted) sendNow(phoneNumber, message, promise) else openMessaging(phoneNumber, message, promise) }
        ActivityCompat.requestPermissions(activity, arrayOf(SEND_SMS), REQUEST_CODE)
    }

    private fun sendNow(phoneNumber: String, message: String, promise: Promise) {
        reactContext.getSystemService(SmsManager::class.java)!!.sendTextMessage(phoneNumber, null, message, null, null)
        promise.resolve(true)
    }

    private fun openMessaging(phoneNumber: String, message: String, promise: Promise) {
        val activity = reactContext.currentActivity ?: return promise.reject("E_NO_ACTIVITY", "No activity to open messaging from")
        pendingPromise = promise
        activity.startActivityForResult(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")).putExtra("sms_body", message), REQUEST_CODE)
    }

    /** The answer to a permission request, of this module or another: only one that carries SEND_SMS counts. */
    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        val index = permissions.indexOf(SEND_SMS)
        val send = waitingSend.takeIf { index >= 0 } ?: return
        waitingSend = null
        send(grantResults[index] == PERMISSION_GRANTED)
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
