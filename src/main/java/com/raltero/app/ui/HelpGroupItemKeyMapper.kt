/*
 * Produces a lazy list key for an index by applying key to items[index].
 */
package com.raltero.app.ui

internal class HelpGroupItemKeyMapper(
    private val key: (HelpItem) -> Any?,
    private val items: List<HelpItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
