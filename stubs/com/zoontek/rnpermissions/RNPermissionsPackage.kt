// Stand-in (outside code): a ReactPackage with no modules.
package com.zoontek.rnpermissions
class RNPermissionsPackage : com.facebook.react.ReactPackage
