package com.raltero.app.ui

import com.raltero.app.data.Suggestion

/**
 * Keys a suggestion by its type and text joined by an underscore.
 */
internal object SuggestionKey : (Suggestion) -> String {
    override fun invoke(it: Suggestion): String = "${it.type}_${it.text}"
}
