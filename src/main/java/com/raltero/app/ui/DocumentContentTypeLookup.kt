/*
 * Turns a per-item content-type function into a lookup by list index.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

class DocumentContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
