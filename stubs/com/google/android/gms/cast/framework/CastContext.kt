// Stand-in for Play services' CastContext (outside code): no Cast here, so there is no shared instance.
package com.google.android.gms.cast.framework

class CastContext {
    companion object {
        fun getSharedInstance(): CastContext? = null
    }
}
