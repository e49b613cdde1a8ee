/*
 * Turns a key function over a list into a lookup by index.
 */
package com.raltero.app.ui

class KnowledgeGraphTabItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
