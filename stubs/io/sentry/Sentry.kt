// Stand-in for Sentry's Sentry (outside code): the options callback type.
package io.sentry

object Sentry {
    fun interface OptionsConfiguration<T> {
        fun configure(options: T)
    }
}
