/*
 * Adapts a per-item content-type function to the index-based form that lazy list items take.
 */
package com.raltero.app.ui

internal class HelpGroupContentTypeMapper(
    private val contentType: (HelpItem) -> Any?,
    private val items: List<HelpItem>,
) : (Int) -> Any? {
    /**
     * The index must lie within items, or the lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
