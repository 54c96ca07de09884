// Stand-in for an outside ReactPackage (outside code): no modules.
package com.facebook.react.shell

class MainReactPackage : com.facebook.react.ReactPackage
