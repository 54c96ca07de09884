// Stand-in (outside code): a ReactPackage with no modules.
package org.linusu
class RNGetRandomValuesPackage : com.facebook.react.ReactPackage
