/*
 * Turns an element key function into an index-based one by looking up the list element.
 */
package com.raltero.app.ui

class VoiceprintItemsKey(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
  override fun invoke(index: Int) = key.invoke(items.get(index))
}
