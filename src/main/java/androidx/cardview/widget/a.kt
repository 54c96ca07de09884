package androidx.cardview.widget

/** A start-up step after the licence text is stored; it has nothing to do here and checks nothing. */
object a {
    @JvmStatic
    fun a() {
    }
}
