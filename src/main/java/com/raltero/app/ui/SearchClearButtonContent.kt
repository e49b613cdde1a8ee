/*
 * Emits the clear control only when the query has a non-whitespace character, so an empty or
 * all-blank query draws nothing. The control gets onClear, a 36 modifier and
 * SummaryComposables.clearButtonContent as its content.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SearchClearButtonContent(
    private val query: String,
    private val onClear: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val currentQuery = query
        if (currentQuery.isNotBlank()) {
            androidx.compose.material3.j_2.p(
                onClear,
                androidx.compose.foundation.layout.k1_2.p(Modifier, 36),
                false,
                null,
                null,
                SummaryComposables.clearButtonContent,
                composer,
                196656,
                28,
            )
        }
    }

}
