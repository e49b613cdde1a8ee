/*
 * Acts as a click handler that marks a record as selected and then loads its session detail in a
 * coroutine. It passes the shared loading, error and detail state to loadDetail.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SessionRecordsOpenDetail(
    private val record: SessionRecord,
    private val selectedSessionId: MutableState<String?>,
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val detailLoading: MutableState<Boolean>,
    private val detailError: MutableState<String?>,
    private val context: Context,
    private val sessionDetail: MutableState<SessionDetail?>,
) : () -> Unit {
    override fun invoke() {
        // The selection is set synchronously, before the coroutine starts, so it changes at once
        // while the detail is still loading.
        selectedSessionId.value = record.sessionId
        // Each call launches a separate coroutine in scope.
        scope.launch {
            loadDetail(
            backend = backend,
            sessionId = record.sessionId,
            detailLoading = detailLoading,
            detailError = detailError,
            context = context,
            sessionDetail = sessionDetail
        )
        }
    }
}
