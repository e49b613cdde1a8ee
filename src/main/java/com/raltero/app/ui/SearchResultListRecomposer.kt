/*
 * Packs one set of SearchResultList arguments into an object that can be passed wherever a
 * composable () -> Unit is expected. Invoking it draws SearchResultList with the values captured
 * at construction, so new inputs need a new instance.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.SearchHit

private class SearchResultListRecomposer(
    private val query: String,
    private val searching: Boolean,
    private val results: List<SearchHit>,
    private val error: String?,
    private val onOpenSession: (sessionId: String, messageId: String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SearchResultList(
            query = query,
            searching = searching,
            results = results,
            error = error,
            onOpenSession = onOpenSession,
        )
    }
}
