/*
 * getContacts either reads the page at once or parks the read in waitingRead and asks for
 * permission. The package forwards the permission answer to onRequestPermissionsResult, which runs
 * the parked read once and clears it.
 */
package com.alrolio.wixpagedcontacts

import android.Manifest.permission.READ_CONTACTS
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.provider.ContactsContract.Contacts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod

/**
 * Reads a page of the device's contacts for JS, as {id, displayName} maps by name. Without READ_CONTACTS
 * the read asks for it and waits for the answer.
 */
class WixPagedContactsModule(private val reactContext: ReactApplicationContext) : NativeModule {
    /**
     * The read waiting for the permission answer; null when none is waiting.
     */
    private var waitingRead: ((Boolean) -> Unit)? = null

    override fun getName() = "WixPagedContacts"

    @ReactMethod
    fun getContacts(offset: Int, size: Int, promise: Promise) {
        // When permission is already granted, the page is read at once and nothing is parked.
        if (ContextCompat.checkSelfPermission(reactContext, READ_CONTACTS) == PERMISSION_GRANTED) return readPage(offset, size, promise)
        // Without an activity there is nothing to ask through, so the promise is rejected straight
        // away.
        val activity = reactContext.currentActivity ?: return promise.reject("E_NO_ACTIVITY", "No activity to ask for contacts")
        // The parked read resolves with the page when permission is granted and rejects the
        // promise otherwise.
        waitingRead = { granted -> if (granted) readPage(offset, size, promise) else promise.reject("E_PERMISSION", "Contacts denied") }
        // The answer comes back later through the package's forwarded onRequestPermissionsResult,
        // matched by REQUEST_CODE.
        ActivityCompat.requestPermissions(activity, arrayOf(READ_CONTACTS), REQUEST_CODE)
    }

    /**
     * An answer goes on only when it carries REQUEST_CODE and a read is waiting; any other answer
     * is ignored.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        val read = waitingRead.takeIf { requestCode == REQUEST_CODE } ?: return
        // Cleared before running, so a repeated answer cannot run the same read twice.
        waitingRead = null
        // An empty grant array, as for an interrupted request, counts as denied, because
        // firstOrNull gives null.
        read(grantResults.firstOrNull() == PERMISSION_GRANTED)
    }

    private fun readPage(offset: Int, size: Int, promise: Promise) {
        val page = ArrayList<Any>()
        val projection = arrayOf(Contacts._ID, Contacts.DISPLAY_NAME_PRIMARY)
        // Rows are sorted by display name, and a null cursor simply yields an empty page.
        reactContext.contentResolver.query(Contacts.CONTENT_URI, projection, null, null, projection[1])?.use {
            // Walks the positions offset, offset+1 and onward until it has size rows or the cursor
            // runs out. For example, offset 20 and size 10 over 25 contacts give rows 20 to 24,
            // which is five maps. A size of zero, or a negative or too-large offset, gives an
            // empty page.
            while (page.size < size && it.moveToPosition(offset + page.size)) {
                page += Arguments.createMap().apply { putString("id", it.getString(0)); putString("displayName", it.getString(1)) }
            }
        }
        // Resolves with an array even when the page is empty.
        promise.resolve(JavaOnlyArray.of(*page.toTypedArray()))
    }

    companion object {
        const val REQUEST_CODE = 0x4350
    }
}
