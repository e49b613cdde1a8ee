/*
 * Maps an index to a content type via contentType(items[index]). With BadgesTabItemsDefault1 as
 * contentType, every index yields null.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

class BadgesTabItemsDefault3(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])

}
