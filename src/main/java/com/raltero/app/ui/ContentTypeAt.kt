/*
 * Looks up the item at a numeric index and returns its content type.
 */
package com.raltero.app.ui

class ContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?) = contentType.invoke(items[(index as Number).toInt()])
}
