package wix.com.mediamanager.react_module

import com.facebook.react.ReactPackage

class RNMediaManagerPackage : ReactPackage
