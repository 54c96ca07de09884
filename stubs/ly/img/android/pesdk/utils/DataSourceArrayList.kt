// Stand-in for the photo editor SDK's DataSourceArrayList (outside code): the list type of the editor's settings.
package ly.img.android.pesdk.utils

open class DataSourceArrayList<T> : ArrayList<T>()
