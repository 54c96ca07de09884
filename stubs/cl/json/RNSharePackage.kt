// Stand-in for an outside ReactPackage (outside code): no modules.
package cl.json

class RNSharePackage : com.facebook.react.ReactPackage
