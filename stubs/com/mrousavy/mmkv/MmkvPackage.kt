// Stand-in (outside code): a ReactPackage with no modules.
package com.mrousavy.mmkv
class MmkvPackage : com.facebook.react.ReactPackage
