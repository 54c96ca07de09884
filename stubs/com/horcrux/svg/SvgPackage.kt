// Stand-in (outside code): a ReactPackage with no modules.
package com.horcrux.svg
class SvgPackage : com.facebook.react.ReactPackage
