// Stand-in for the photo editor SDK's panel animation listener (outside code): does nothing here.
package ly.img.android.pesdk.utils

import android.animation.AnimatorListenerAdapter
import android.view.View

class x(view: View) : AnimatorListenerAdapter()
