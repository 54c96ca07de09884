// Stand-in for Play services' ConnectionResult (outside code): the result codes used here.
package com.google.android.gms.common

object ConnectionResult {
    const val SUCCESS = 0
    const val SERVICE_MISSING = 1
}
