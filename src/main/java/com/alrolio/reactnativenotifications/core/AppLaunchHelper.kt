/*
 * An open, empty class that subclasses may extend.
 */
package com.alrolio.reactnativenotifications.core

open class AppLaunchHelper
