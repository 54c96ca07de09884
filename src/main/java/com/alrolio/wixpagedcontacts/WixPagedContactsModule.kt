package com.alrolio.wixpagedcontacts

import android.Manifest
import android.content.pm.PackageManager
import android.provider.ContactsContract.Contacts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

/**
 * Reads the device's contacts for JS a page at a time, as {id, displayName} maps sorted by name. Without
 * READ_CONTACTS the read asks for it and waits for the answer.
 */
class WixPagedContactsModule(private val reactContext: ReactApplicationContext) : NativeModule {
    private var waitingRead: ((Boolean) -> Unit)? = null

    override fun getName() = "WixPagedContacts"

    fun getContacts(offset: Int, size: Int, promise: Promise) {
        val permission = Manifest.permission.READ_CONTACTS
        if (ContextCompat.checkSelfPermission(reactContext, permission) == PackageManager.PERMISSION_GRANTED) {
            return readPage(offset, size, promise)
        }
        val activity = reactContext.currentActivity ?: return promise.reject("E_NO_ACTIVITY", "No activity to ask for $permission")
        waitingRead = { granted -> if (granted) readPage(offset, size, promise) else promise.reject("E_PERMISSION", "$permission denied") }
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val read = waitingRead ?: return
        waitingRead = null
        read(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
    }

    private fun readPage(offset: Int, size: Int, promise: Promise) {
        val page = ArrayList<Any>()
        val projection = arrayOf(Contacts._ID, Contacts.DISPLAY_NAME_PRIMARY)
        reactContext.contentResolver.query(Contacts.CONTENT_URI, projection, null, null, Contacts.DISPLAY_NAME_PRIMARY)?.use { cursor ->
            if (cursor.moveToPosition(offset)) do {
                page += Arguments.createMap().apply {
                    putString("id", cursor.getString(0))
                    putString("displayName", cursor.getString(1))
                }
            } while (page.size < size && cursor.moveToNext())
        }
        promise.resolve(JavaOnlyArray.of(*page.toTypedArray()))
    }

    companion object {
        const val REQUEST_CODE = 0x4350
    }
}
