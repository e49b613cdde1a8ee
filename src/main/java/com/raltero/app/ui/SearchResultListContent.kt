/*
 * Captures the query, searching flag, results, error and open-session callback, and exposes them
 * as a parameterless composable that forwards them unchanged, in order, to SearchResultList.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.SearchHit

// 重组时以相同参数再次调用 SearchResultList
internal class SearchResultListContent(
    private val query: String,
    private val searching: Boolean,
    private val results: List<SearchHit>,
    private val error: String?,
    private val onOpenSession: (String, String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = SearchResultList(query, searching, results, error, onOpenSession)
}
