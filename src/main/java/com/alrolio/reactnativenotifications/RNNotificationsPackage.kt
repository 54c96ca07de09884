/*
 * A React package that takes the application but keeps no reference to it and has no members of
 * its own.
 */
package com.alrolio.reactnativenotifications

import android.app.Application
import com.facebook.react.ReactPackage

class RNNotificationsPackage(application: Application) : ReactPackage
