// Stand-in for an outside ReactPackage (outside code): no modules.
package io.sentry.react

class RNSentryPackage : com.facebook.react.ReactPackage
