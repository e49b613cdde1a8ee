/*
 * Maps a list index to a key by applying key to items[index]. An index outside the list throws.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

class BadgesTabItemsDefault2(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])

}
