/*
 * A function of any argument that always returns null and ignores its input.
 */
package com.raltero.app.ui

object SuggestionItemsNullKeyFunction : (Any?) -> Nothing? {

    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
