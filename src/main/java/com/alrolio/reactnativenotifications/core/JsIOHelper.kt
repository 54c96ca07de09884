package com.alrolio.reactnativenotifications.core

/**
 * The notifications' helper for talking to JS.
 */
class JsIOHelper
