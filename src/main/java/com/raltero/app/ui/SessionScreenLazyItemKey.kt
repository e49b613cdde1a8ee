package com.raltero.app.ui

import com.raltero.app.data.Message
import kotlin.jvm.internal.Lambda

// Maps a list index to the key of the message at that index.
class SessionScreenLazyItemKey(
    private val key: (Int, Message) -> Any,
    private val items: List<Message>,
) : Lambda<Any>(1), (Int) -> Any {
    /**
     * The index must be within items, so items must be the same list whose size was given to the
     * lazy list.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
