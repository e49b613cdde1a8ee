/*
 * Forwards the captured query, searching flag and callbacks to SummarySearchBar. It ignores the
 * incoming mask and passes o_2.r of the stored changed value with its lowest bit set.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class SummarySearchBarContent(
    private val query: String,
    private val searching: Boolean,
    private val onQueryChanged: (String) -> Unit,
    private val onClear: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        SummarySearchBar(androidx.compose.runtime.o_2.r(changed or 1), composer, query, onClear, onQueryChanged, searching)
    }

}
