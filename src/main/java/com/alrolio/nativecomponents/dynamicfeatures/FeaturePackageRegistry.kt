package com.alrolio.nativecomponents.dynamicfeatures

import android.app.Application
import com.facebook.react.ReactPackage

/**
 * The React packages of the installed feature modules. A feature module is a split APK (configuration
 * splits aside); split "chat" brings the package class com.alrolio.features.chat.FeaturePackage.
 */
class FeaturePackageRegistry(private val application: Application) {
    val installedFeatures: List<String>
        get() = application.applicationInfo.splitNames.orEmpty().filterNot { it.startsWith("config.") }

    fun loadAllInstalledFeaturePackages(): List<ReactPackage> = installedFeatures.map {
        Class.forName("com.alrolio.features.$it.FeaturePackage").getDeclaredConstructor().newInstance() as ReactPackage
    }
}
