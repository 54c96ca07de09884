/*
 * A React package with no members of its own beyond ReactPackage.
 */
package com.alrolio.nativecomponents.smsreceiver

import com.facebook.react.ReactPackage

class SMSReceiverPackage : ReactPackage
