/*
 * Turns a per-suggestion key function into an index-based one by looking up items[index].
 */
package com.raltero.app.ui

import com.raltero.app.data.Suggestion

internal class KeyByIndex(
    private val key: (Suggestion) -> Any,
    private val items: List<Suggestion>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
