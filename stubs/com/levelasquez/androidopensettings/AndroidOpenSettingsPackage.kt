// Stand-in for an outside ReactPackage (outside code): no modules.
package com.levelasquez.androidopensettings

class AndroidOpenSettingsPackage : com.facebook.react.ReactPackage
