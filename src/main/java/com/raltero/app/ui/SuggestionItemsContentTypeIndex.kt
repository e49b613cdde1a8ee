/*
 * Turns an item position into its content type by applying contentType to items[index]; an
 * out-of-range index throws.
 */
package com.raltero.app.ui

import com.raltero.app.data.Suggestion

class SuggestionItemsContentTypeIndex(
    private val contentType: (Suggestion) -> Any?,
    private val items: List<Suggestion>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = this.contentType.invoke(this.items.get(index))
}
