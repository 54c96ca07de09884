// Stand-in (outside code): a ReactPackage with no modules.
package com.reactcommunity.rndatetimepicker
class RNDateTimePickerPackage : com.facebook.react.ReactPackage
