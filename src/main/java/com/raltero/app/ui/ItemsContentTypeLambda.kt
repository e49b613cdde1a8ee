/*
 * Adapts a per-message content-type function to the index-based form that LazyListScope.items
 * takes, by looking up items[index] first.
 */
package com.raltero.app.ui

import com.raltero.app.data.SupportMessage

class ItemsContentTypeLambda(
    private val contentType: Function1<SupportMessage, Any?>,
    private val items: List<SupportMessage>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
