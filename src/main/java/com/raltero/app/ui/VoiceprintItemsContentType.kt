/*
 * Turns an element content-type function into an index-based one by looking up the list element.
 */
package com.raltero.app.ui

class VoiceprintItemsContentType(private val contentType: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
  override fun invoke(index: Int) = contentType.invoke(items.get(index))
}
