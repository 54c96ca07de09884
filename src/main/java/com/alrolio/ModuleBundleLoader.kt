package com.alrolio

import android.app.Application
import com.alrolio.nativecomponents.dynamicfeatures.FeaturePackageRegistry
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactContext
import com.facebook.react.runtime.ReactHostImpl

/**
 * Loads the JS bundle of each installed feature module ("<feature>.android.bundle" in its assets) into
 * the React instance whose context has just been created.
 */
object ModuleBundleLoader {
    fun loadModuleBundles(context: ReactContext, reactHost: ReactHost) {
        val host = reactHost as? ReactHostImpl ?: return
        FeaturePackageRegistry(context.applicationContext as Application).installedFeatures
            .forEach { host.loadBundle("assets://$it.android.bundle") }
    }
}
