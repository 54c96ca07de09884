// Stand-in for an outside ReactPackage (outside code): no modules.
package com.th3rdwave.safeareacontext

class SafeAreaContextPackage : com.facebook.react.ReactPackage
