// Stand-in (outside code): a ReactPackage with no modules.
package com.vonovak
class AddCalendarEventPackage : com.facebook.react.ReactPackage
