// Stand-in (outside code): a ReactPackage with no modules.
package com.brentvatne.react
class ReactVideoPackage : com.facebook.react.ReactPackage
