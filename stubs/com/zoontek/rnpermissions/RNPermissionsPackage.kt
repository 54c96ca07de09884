// Stand-in for an outside ReactPackage (outside code): no modules.
package com.zoontek.rnpermissions

class RNPermissionsPackage : com.facebook.react.ReactPackage
