/*
 * Maps a list index to its item's content type through the supplied function.
 */
package com.raltero.app.ui

/**
 * 列表：按索引取对应项的类型
 */
class SessionDetailItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
