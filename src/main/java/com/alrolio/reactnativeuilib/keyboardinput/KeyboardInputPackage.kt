/*
 * A React package that takes the application but keeps no reference to it and has no members of
 * its own.
 */
package com.alrolio.reactnativeuilib.keyboardinput

import android.app.Application
import com.facebook.react.ReactPackage

class KeyboardInputPackage(application: Application) : ReactPackage
