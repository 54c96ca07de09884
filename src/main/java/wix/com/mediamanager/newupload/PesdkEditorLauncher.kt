/*
 * Opens the photo editor for one source URI and reports the outcome through an EditListener.
 * Building an instance runs a process-wide setup once, behind a double-checked lock. launch builds
 * a SettingsList with fonts, filters, frames, overlays, stickers and an export file in the cache.
 * It then registers a React activity-event listener and starts the editor for a result. The
 * listener acts on the first result carrying REQUEST_CODE, unregisters itself, and chooses between
 * the returned URI, the cache file and cancellation.
 */
package wix.com.mediamanager.newupload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.base69f42494a5748c56264a7f75.app.R
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.ReactApplicationContext

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.SettingsList
import ly.img.android.pesdk.assets.sticker.emoticons.EmoticonStickers
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.model.constant.ImageExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.ui.activity.EditorBuilder
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigFrame
import ly.img.android.pesdk.ui.model.state.UiConfigOverlay
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.AddPersonalStickerItem
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.internal.sdk_init.EditorFilters
import ly.img.internal.sdk_init.EditorFrames
import ly.img.internal.sdk_init.EditorOverlays
import ly.img.internal.sdk_init.ShapesStickerCategory

import wix.com.mediamanager.newupload.edit.CustomPESDKEditorActivity

class PesdkEditorLauncher(
    private val reactApplicationContext: ReactApplicationContext,
    private val uri: Uri,
    private val listener: EditListener
) {
    /**
     * Set on the first matching result and never reset, so only one result per instance reaches
     * the listener, even if another arrives before the removal takes effect.
     */
    private var handled = false
    /**
     * Assigned in launch and read only in the result handler, so it stays null until launch runs.
     */
    private var outputFile: File? = null

    private val activityEventListener = object : ActivityEventListener {
        override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
            // Results with other request codes pass through untouched, and the listener stays
            // registered until one with REQUEST_CODE arrives.
            if (requestCode == REQUEST_CODE && !handled) {
                handled = true
                reactApplicationContext.removeActivityEventListener(this)
                // A result code other than RESULT_OK, or an OK result without data, goes to
                // onCancelled at the end.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = EditorSDKResult(data)
                    val resultUri = result.resultUri
                    // Only report the editor's URI when its path differs from the other one it reports
                    if (resultUri != null && result.sourceUri?.path != resultUri.path) {
                        listener.onEdited(resultUri)
                        return
                    }
                    // Otherwise fall back to the non-empty file written to the cache directory
                    val file = outputFile
                    // For example, if both reported paths are equal but the export wrote a
                    // non-empty result_123.jpg, the file URI is reported; a missing or zero-length
                    // file leads to onCancelled.
                    if (file != null && file.exists() && file.length() > 0L) {
                        listener.onEdited(Uri.fromFile(file))
                        return
                    }
                    listener.onCancelled()
                    return
                }
                listener.onCancelled()
            }
        }

        override fun onNewIntent(intent: Intent?) {}
    }

    init {
        // Runs on every construction, but the guard in the companion lets the setup body run at
        // most once per process.
        initIfNeeded(reactApplicationContext)
    }

    fun launch() {
        // mkdirs does nothing when the folder already exists; the millisecond timestamp gives each
        // launch its own file name, and nothing here deletes older files.
        val outputDir = File(reactApplicationContext.cacheDir, "pesdk_edited").apply { mkdirs() }
        outputFile = File(outputDir, "result_${System.currentTimeMillis()}.jpg")

        val settingsList = SettingsList(IMGLYProduct.PESDK).apply { d = false }

        val assetConfig = settingsList.getSettingsModel(AssetConfig::class.java) as AssetConfig
        // The same id strings appear in the FontItem entries below, which tie each text-tool entry
        // to its registered font.
        assetConfig.addAsset(FontAsset("helvetica_neue_roman", "Helvetica_Neue_LT_Pro_55_Roman.otf"))
        assetConfig.addAsset(FontAsset("helvetica_neue_medium", "Helvetica_Neue_LT_Pro_65_Medium.otf"))
        assetConfig.addAsset(FontAsset("helvetica_neue_bold", "Helvetica_Neue_LT_Pro_75_Bold.otf"))

        (settingsList.getSettingsModel(UiConfigFilter::class.java) as UiConfigFilter).filterList.set(EditorFilters.items())

        // set replaces the whole font list, so only these four entries are offered, in this order.
        val fontList = listOf(
            FontItem("DEFAULT", "System", null),
            FontItem("helvetica_neue_roman", "Helvetica Neue Roman", null),
            FontItem("helvetica_neue_medium", "Helvetica Neue Medium", null),
            FontItem("helvetica_neue_bold", "Helvetica Neue Bold", null)
        )
        (settingsList.getSettingsModel(UiConfigText::class.java) as UiConfigText).getFontList().set(fontList)

        val frameConfig = settingsList.getSettingsModel(UiConfigFrame::class.java) as UiConfigFrame
        frameConfig.r.g(frameConfig, UiConfigFrame.u[0]).set(EditorFrames.items())

        (settingsList.getSettingsModel(UiConfigOverlay::class.java) as UiConfigOverlay).overlayList.set(EditorOverlays.items())

        (settingsList.getSettingsModel(UiConfigSticker::class.java) as UiConfigSticker).stickerListsValue.set(
            listOf<AbstractIdItem>(
                AddPersonalStickerItem("imgly_add_personal_sticker", R.string.pesdk_sticker_button_add, ImageSource.create(R.drawable.imgly_icon_option_add)),
                StickerCategoryItem("imgly_sticker_category_emoticons", R.string.imgly_sticker_category_name_emoticons, ImageSource.create(R.drawable.imgly_sticker_emoticons_grin), EmoticonStickers.items()),
                ShapesStickerCategory.create()
            )
        )

        // The values supplied below are OutputType.USER_URI, the outputFile URI,
        // OutputMode.EXPORT_ALWAYS and the JPEG export format; outputFile!! cannot throw because
        // it was assigned at the top of launch.
        val saveSettings = settingsList.getSettingsModel(PhotoEditorSaveSettings::class.java) as SaveSettings
        saveSettings.w.h(saveSettings, SaveSettings.y[5], OutputType.USER_URI)
        saveSettings.t.h(saveSettings, SaveSettings.y[2], Uri.fromFile(outputFile!!))
        saveSettings.u.h(saveSettings, SaveSettings.y[3], OutputMode.EXPORT_ALWAYS)
        saveSettings.v.h(saveSettings, SaveSettings.y[4], ImageExportFormat.JPEG.exportFormat)

        val loadSettings = settingsList.getSettingsModel(LoadSettings::class.java) as LoadSettings
        loadSettings.r.h(loadSettings, LoadSettings.t[0], uri)

        // Throws NullPointerException when no activity is current; this happens before the
        // listener is added.
        val activity = reactApplicationContext.currentActivity!!
        // Registered just before the editor starts, so the result cannot arrive before the
        // listener is in place, and a launch that fails earlier leaves no listener behind.
        reactApplicationContext.addActivityEventListener(activityEventListener)
        // The editor's result returns to that activity, and the React context passes it on to
        // registered listeners such as activityEventListener.
        EditorBuilder(activity, CustomPESDKEditorActivity::class.java).apply {
            setSettingsList(settingsList)
            startActivityForResult(activity, REQUEST_CODE)
        }
    }

    /**
     * For each instance, at most one of these methods is called, once, for the first result
     * carrying REQUEST_CODE.
     */
    interface EditListener {
        fun onEdited(uri: Uri)
        fun onCancelled()
    }

    companion object {
        /**
         * Lets the handler pick out the editor's result among all results delivered through the
         * shared React listeners.
         */
        private const val REQUEST_CODE = 6666

        /**
         * Volatile, so the unlocked first check sees a write made by another thread inside the
         * lock.
         */
        @Volatile
        private var initialized = false

        /**
         * The second check inside the lock stops two threads that both passed the first check from
         * both running the setup.
         */
        private fun initIfNeeded(context: Context) {
            if (!initialized) {
                synchronized(PesdkEditorLauncher::class.java) {
                    if (!initialized) {
                        if (!ly.img.android.c.c) {
                            ly.img.android.c.a = context
                        }
                        // If loadLicense throws, the exception leaves before initialized is set,
                        // so a later construction tries again.
                        ly.img.android.a.e = loadLicense(context)
                        androidx.cardview.widget.a.a()
                        initialized = true
                    }
                }
            }
        }

        /**
         * Reads the whole LICENSE asset in 9000-byte chunks; a 20000-byte asset takes reads of
         * 9000, 9000 and 2000 bytes, then read returns -1 and the loop stops. The bytes are
         * decoded with the platform default charset. An IOException comes out of the constructor
         * wrapped in a RuntimeException.
         */
        private fun loadLicense(context: Context): String {
            return try {
                context.assets.open("LICENSE").use { input ->
                    val output = ByteArrayOutputStream()
                    val buf = ByteArray(9000)
                    while (true) {
                        val n = input.read(buf)
                        if (n <= 0) break
                        output.write(buf, 0, n)
                    }
                    output.toString()
                }
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }
}
