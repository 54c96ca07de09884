package wix.com.mediamanager.newupload.edit

import ly.img.android.pesdk.ui.activity.EditorActivity

/** The app's photo editor screen, which PesdkEditorLauncher starts. */
class CustomPESDKEditorActivity : EditorActivity()
