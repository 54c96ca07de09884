// Stand-in for an outside ReactPackage (outside code): no modules.
package com.google.recaptchaenterprisereactnative

class RecaptchaEnterpriseReactNativePackage : com.facebook.react.ReactPackage
