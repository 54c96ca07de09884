// Stand-in for an outside ReactPackage (outside code): no modules.
package com.vonovak

class AddCalendarEventPackage : com.facebook.react.ReactPackage
