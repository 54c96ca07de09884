// Stand-in for LiveKit's AudioType (outside code): the audio modes.
package com.livekit.reactnative.audio

sealed class AudioType {
    class CommunicationAudioType : AudioType()
}
