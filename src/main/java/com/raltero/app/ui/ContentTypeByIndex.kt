/*
 * Turns a per-suggestion content-type function into an index-based one by looking up items[index].
 */
package com.raltero.app.ui

import com.raltero.app.data.Suggestion

internal class ContentTypeByIndex(
    private val contentType: (Suggestion) -> Any?,
    private val items: List<Suggestion>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
