/*
 * Turns a per-item key function into a lookup by list index into items.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

class DocumentItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
