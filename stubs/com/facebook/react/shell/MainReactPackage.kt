// Stand-in (outside code): a ReactPackage with no modules.
package com.facebook.react.shell
class MainReactPackage : com.facebook.react.ReactPackage
