// Stand-in (outside code): a ReactPackage with no modules.
package cl.json
class RNSharePackage : com.facebook.react.ReactPackage
