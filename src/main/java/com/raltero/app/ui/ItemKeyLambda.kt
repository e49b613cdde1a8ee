/*
 * Maps a lazy-list index to an item key by applying key to the record at that index.
 */
package com.raltero.app.ui

internal class ItemKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<SessionRecord>
) : Function1<Int, Any?> {
		override fun invoke(i: Int) = key.invoke(items[i])
}
