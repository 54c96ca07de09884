// Stand-in for the photo editor SDK's editor Intent builder (outside code): starts an editor activity with its
// settings list.
package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.content.Intent
import ly.img.android.pesdk.SettingsList

class EditorBuilder(activity: Activity, activityClass: Class<out Activity>) {
    private val intent = Intent(activity, activityClass)

    fun setSettingsList(settingsList: SettingsList): EditorBuilder = apply { intent.putExtra(SETTINGS_LIST, settingsList) }

    fun startActivityForResult(activity: Activity, requestCode: Int) = activity.startActivityForResult(intent, requestCode)

    companion object {
        const val SETTINGS_LIST = "SETTINGS_LIST"
    }
}
