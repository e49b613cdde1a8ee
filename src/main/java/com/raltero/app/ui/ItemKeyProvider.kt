/*
 * Turns a per-item key function into an index-based key lookup.
 */
package com.raltero.app.ui

internal class ItemKeyProvider(private val key: (Any?) -> Any?, private val items: List<Any>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
