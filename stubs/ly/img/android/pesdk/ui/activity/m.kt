// Stand-in for the photo editor SDK's editor Intent builder (outside code): starts an editor activity with its
// settings list.
package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.content.Intent
import ly.img.android.pesdk.a

class m(activity: Activity, activityClass: Class<out Activity>) {
    private val intent = Intent(activity, activityClass)

    fun b(settingsList: a): m = apply { intent.putExtra(SETTINGS_LIST, settingsList) }

    fun c(activity: Activity, requestCode: Int) = activity.startActivityForResult(intent, requestCode)

    companion object {
        const val SETTINGS_LIST = "SETTINGS_LIST"
    }
}
