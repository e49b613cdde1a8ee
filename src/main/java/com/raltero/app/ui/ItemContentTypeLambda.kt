/*
 * Maps a lazy-list index to a content type by applying contentType to the record at that index.
 */
package com.raltero.app.ui

internal class ItemContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<SessionRecord>
) : Function1<Int, Any?> {
		override fun invoke(i: Int) = contentType.invoke(items[i])
}
