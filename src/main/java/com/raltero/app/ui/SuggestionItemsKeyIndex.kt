/*
 * Turns an item position into its key by applying key to items[i]; a position outside the list
 * throws.
 */
package com.raltero.app.ui

import com.raltero.app.data.Suggestion

public class SuggestionItemsKeyIndex(
    private val key: (Suggestion) -> Any,
    private val items: List<Suggestion>
) : (Int) -> Any {

    override fun invoke(i: Int): Any {
        return this.key.invoke(this.items.get(i))
    }
}
