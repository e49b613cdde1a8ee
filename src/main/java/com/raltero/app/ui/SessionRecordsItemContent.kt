/*
 * Composes one session record card for a given index. Its click is wired to an open-detail handler
 * that shares the selection, detail loading, detail error and detail result state with the detail
 * view.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

private class SessionRecordsItemContent(
    private val items: List<SessionRecord>,
    private val selectedSessionId: MutableState<String?>,
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val detailLoading: MutableState<Boolean>,
    private val detailError: MutableState<String?>,
    private val context: Context,
    private val sessionDetail: MutableState<SessionDetail?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be within items, because an out-of-range index throws.
        val record = items[index]
        // A new SessionRecordsOpenDetail is built on each composition and captures this row's
        // record, so a click opens that session.
        SessionRecordCard(
            record = record,
            onClick = SessionRecordsOpenDetail(
            record = record,
            selectedSessionId = selectedSessionId,
            scope = scope,
            backend = backend,
            detailLoading = detailLoading,
            detailError = detailError,
            context = context,
            sessionDetail = sessionDetail
        )
        )
    }
}
