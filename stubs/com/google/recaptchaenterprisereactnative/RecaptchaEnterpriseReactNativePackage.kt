// Stand-in (outside code): a ReactPackage with no modules.
package com.google.recaptchaenterprisereactnative
class RecaptchaEnterpriseReactNativePackage : com.facebook.react.ReactPackage
