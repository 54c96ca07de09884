package wix.com.mediamanager.react_module

import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import wix.com.mediamanager.newupload.PesdkEditorLauncher

/** The media manager's JS methods. */
class RNMediaManagerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = "RNMediaManager"

    /**
     * Opens the photo editor on the image; the promise resolves with the edited image's URI, or is rejected with
     * E_CANCELLED when the user closes the editor without a result, or with the error when the editor cannot start.
     */
    @ReactMethod
    fun editImage(imageUri: String, promise: Promise) {
        try {
            PesdkEditorLauncher(reactApplicationContext, Uri.parse(imageUri), object : PesdkEditorLauncher.EditListener {
                override fun onEdited(uri: Uri) = promise.resolve(uri.toString())

                override fun onCancelled() = promise.reject("E_CANCELLED", "The photo editor was closed without a result")
            }).launch()
        } catch (e: RuntimeException) {
            promise.reject(e)
        }
    }
}
