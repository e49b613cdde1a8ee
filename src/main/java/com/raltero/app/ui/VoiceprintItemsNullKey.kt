/*
 * Function that ignores its argument and always returns null.
 */
package com.raltero.app.ui

object VoiceprintItemsNullKey : (Any?) -> Nothing? {
  override fun invoke(it: Any?) = null
}
