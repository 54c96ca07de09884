// Stand-in (outside code): a ReactPackage with no modules.
package io.sentry.react
class RNSentryPackage : com.facebook.react.ReactPackage
