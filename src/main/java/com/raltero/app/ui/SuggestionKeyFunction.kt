/*
 * Keys a suggestion as its type, an underscore, then its text, so A and hi give A_hi; equal pairs
 * share a key.
 */
package com.raltero.app.ui

import com.raltero.app.data.Suggestion

private object SuggestionKeyFunction : (Suggestion) -> Any {

    override fun invoke(it: Suggestion): Any = "${it.type}_${it.text}"
}
