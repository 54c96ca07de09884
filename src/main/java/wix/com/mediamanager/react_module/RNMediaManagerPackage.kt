/*
 * Registers RNMediaManagerModule with React Native; each call builds one new module for the given
 * context.
 */
package wix.com.mediamanager.react_module

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class RNMediaManagerPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(RNMediaManagerModule(reactContext))
}
