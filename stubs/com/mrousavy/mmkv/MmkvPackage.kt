// Stand-in for an outside ReactPackage (outside code): no modules.
package com.mrousavy.mmkv

class MmkvPackage : com.facebook.react.ReactPackage
