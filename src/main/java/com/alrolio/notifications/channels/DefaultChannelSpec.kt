/*
 * A plain ChannelSpec holding its five values; name and description can be reassigned.
 */
package com.alrolio.notifications.channels

data class DefaultChannelSpec(
    override val id: String,
    override var name: String,
    override val version: Int?,
    override var description: String?,
    override val sound: String?
) : ChannelSpec
