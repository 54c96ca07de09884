/*
 * Robolectric tests for the React Native module's editImage path. JS asks to edit a file URI, and
 * the module starts the custom photo editor with request code 6666 and a SettingsList extra. The
 * editor's answer, delivered to MainActivity, then settles the promise. editFromJs sets
 * PesdkEditorLauncher's initialized flag by reflection to pass or fail the licence gate, and
 * returns the settings that were sent. The promise stub records each settlement as a string, so
 * tests compare outcomes in order.
 */
package wix.com.mediamanager.react_module

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.Promise
import com.alrolio.MainActivity
import com.alrolio.WixApplication
import java.io.File
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.SettingsList
import ly.img.android.pesdk.backend.model.EditorSDKResult.RESULT_URI
import ly.img.android.pesdk.backend.model.EditorSDKResult.SOURCE_URI
import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.model.constant.*
import ly.img.android.pesdk.backend.model.state.*
import ly.img.android.pesdk.ui.activity.EditorBuilder
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wix.com.mediamanager.newupload.PesdkEditorLauncher
import wix.com.mediamanager.newupload.edit.CustomPESDKEditorActivity

@RunWith(RobolectricTestRunner::class)
class RNMediaManagerModuleTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val context = (activity.application as WixApplication).reactHost.currentReactContext!!
    private val calls = ArrayList<String>()
    private val promise = object : Promise {
        override fun resolve(value: Any?) { calls += "resolve $value" }
        override fun reject(code: String?, message: String?) { calls += "reject $code" }
        // A rejection with a throwable is recorded by its cause's class name.
        override fun reject(throwable: Throwable?) { calls += "reject ${throwable?.cause?.javaClass?.simpleName}" }
    }

    /** JS's editImage on the started app's module; `licensed` passes the gate, as a test may. */
    private fun editFromJs(licensed: Boolean = true): SettingsList? {
        // The field is static, so a null receiver sets it for the class.
        PesdkEditorLauncher::class.java.getDeclaredField("initialized").run { isAccessible = true; setBoolean(null, licensed) }
        context.getNativeModule(RNMediaManagerModule::class.java)!!.editImage("file:///photo.jpg", promise)
        // No started activity means the editor was not launched, and null tells the caller so.
        val started = shadowOf(activity).nextStartedActivityForResult ?: return null
        assertEquals(6666, started.requestCode)
        assertEquals(CustomPESDKEditorActivity::class.java.name, started.intent.component!!.className)
        // The settings travel as a Parcelable extra under EditorBuilder.SETTINGS_LIST.
        return started.intent.getParcelableExtra(EditorBuilder.SETTINGS_LIST, SettingsList::class.java)
    }

    /** The editor's answer, delivered to MainActivity as the system does. */
    private fun result(code: Int, resultUri: Uri?, sourceUri: Uri? = null, request: Intent = Intent(activity, CustomPESDKEditorActivity::class.java)) =
        shadowOf(activity).receiveResult(request, code, Intent().putExtra(RESULT_URI, resultUri).putExtra(SOURCE_URI, sourceUri))

    private fun outputFile(settings: SettingsList) =
        (settings.getSettingsModel(PhotoEditorSaveSettings::class.java) as SaveSettings).let { File(it.t.g(it, SaveSettings.y[2])!!.path!!) }

    @Test
    fun withoutTheLicenceTheEditorDoesNotStartAndJsIsRejected() {
        assertNull(editFromJs(licensed = false))
        // With the gate closed, nothing launches and the rejection's cause is a
        // FileNotFoundException.
        assertEquals(listOf("reject FileNotFoundException"), calls)
    }

    @Test
    fun jsStartsThePhotoEditorWithItsSettingsAndHearsTheEditedUri() {
        val settings = editFromJs()!!
        assertEquals(IMGLYProduct.PESDK, settings.product)
        val fonts = (settings.getSettingsModel(AssetConfig::class.java) as AssetConfig).assets.map { (it as FontAsset).assetPath }
        assertEquals(listOf("55_Roman", "65_Medium", "75_Bold").map { "Helvetica_Neue_LT_Pro_$it.otf" }, fonts)
        // Each listed font must open from the app's assets.
        fonts.forEach { context.assets.open(it).close() }
        // The personal-sticker entry comes ahead of the two default categories.
        assertEquals(listOf("imgly_add_personal_sticker", "imgly_sticker_category_emoticons", "imgly_sticker_category_shapes"),
            (settings.getSettingsModel(UiConfigSticker::class.java) as UiConfigSticker).stickerListsValue.map { it.id })
        // Output goes to pesdk_edited/result_<digits>.jpg, so each edit gets its own file.
        assertTrue(outputFile(settings).path.matches(Regex(".*/pesdk_edited/result_\\d+\\.jpg")))
        val save = settings.getSettingsModel(PhotoEditorSaveSettings::class.java) as SaveSettings
        // Always export, as JPEG, to a user URI.
        assertEquals(listOf(OutputMode.EXPORT_ALWAYS, "image/jpeg", OutputType.USER_URI),
            listOf(save.u.g(save, SaveSettings.y[3]), save.v.g(save, SaveSettings.y[4]), save.w.g(save, SaveSettings.y[5])))
        val load = settings.getSettingsModel(LoadSettings::class.java) as LoadSettings
        assertEquals("file:///photo.jpg", load.r.g(load, LoadSettings.t[0]).toString())

        // A result URI that differs from the source resolves with the result URI.
        result(Activity.RESULT_OK, Uri.parse("file:///edited.jpg"), Uri.parse("file:///photo.jpg"))
        assertEquals(listOf("resolve file:///edited.jpg"), calls)
    }

    @Test
    fun anOkResultWithoutADistinctUriFallsBackToTheNonEmptyOutputFileElseCancels() {
        editFromJs()
        // OK with no URI and no output file written rejects as cancelled.
        result(Activity.RESULT_OK, null)
        // A second edit writes its output file, and a result equal to the source then falls back
        // to that non-empty file.
        val output = Uri.fromFile(outputFile(editFromJs()!!).apply { writeText("jpeg") })
        result(Activity.RESULT_OK, output, output)
        assertEquals(listOf("reject E_CANCELLED", "resolve $output"), calls)
    }

    @Test
    fun onlyTheFirstEditorResultCounts() {
        editFromJs()
        // An unrelated request 1234, whose result must not settle the promise.
        activity.startActivityForResult(Intent("other"), 1234)
        result(Activity.RESULT_OK, Uri.parse("file:///other.jpg"), request = Intent("other"))
        // The first editor result cancels, and the later OK result is ignored, so only one call is
        // recorded.
        result(Activity.RESULT_CANCELED, null)
        result(Activity.RESULT_OK, Uri.parse("file:///edited.jpg"))
        assertEquals(listOf("reject E_CANCELLED"), calls)
    }
}
