// Stand-in for react-native-share's ShareApplication (outside code): an app that names its file provider.
package cl.json

interface ShareApplication {
    fun getFileProviderAuthority(): String
}
