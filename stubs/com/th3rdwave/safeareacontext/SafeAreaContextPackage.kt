// Stand-in (outside code): a ReactPackage with no modules.
package com.th3rdwave.safeareacontext
class SafeAreaContextPackage : com.facebook.react.ReactPackage
