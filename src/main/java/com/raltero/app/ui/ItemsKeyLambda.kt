/*
 * Does the same index-to-message lookup for keys: it finds items[index] and returns the wrapped
 * key function's result.
 */
package com.raltero.app.ui

import com.raltero.app.data.SupportMessage

class ItemsKeyLambda(
    private val key: Function1<SupportMessage, Any>,
    private val items: List<SupportMessage>,
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any = key.invoke(items[index])
}
