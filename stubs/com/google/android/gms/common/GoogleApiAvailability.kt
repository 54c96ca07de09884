// Stand-in for Play services' GoogleApiAvailability (outside code): there are no Play services here, so it
// answers SERVICE_MISSING unless a test sets another result.
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailability private constructor() {
    var result = ConnectionResult.SERVICE_MISSING

    fun isGooglePlayServicesAvailable(context: Context) = result

    companion object {
        private val instance = GoogleApiAvailability()

        fun getInstance() = instance
    }
}
