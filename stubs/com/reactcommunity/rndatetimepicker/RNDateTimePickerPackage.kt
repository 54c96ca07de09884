// Stand-in for an outside ReactPackage (outside code): no modules.
package com.reactcommunity.rndatetimepicker

class RNDateTimePickerPackage : com.facebook.react.ReactPackage
