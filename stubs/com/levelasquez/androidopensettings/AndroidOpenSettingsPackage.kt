// Stand-in (outside code): a ReactPackage with no modules.
package com.levelasquez.androidopensettings
class AndroidOpenSettingsPackage : com.facebook.react.ReactPackage
