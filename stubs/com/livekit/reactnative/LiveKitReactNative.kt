// Stand-in for LiveKit's React Native setup (outside code): sets up no audio here.
package com.livekit.reactnative

import android.content.Context
import com.livekit.reactnative.audio.AudioType

object LiveKitReactNative {
    fun setup(context: Context, audioType: AudioType) {
    }
}
