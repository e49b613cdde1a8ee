/*
 * Per-item function that ignores its argument and always returns null. Its Nothing? return type
 * allows no other value.
 */
package com.raltero.app.ui

object SuggestionChipsItemNullLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
