/*
 * Handles a click on a shared item. It records the item's session id as selected, then launches
 * loadDetail in the given scope. loadDetail receives the loading, error and detail states to fill.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.data.OrgShareItem
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SessionItemClickHandler(
    private val selectedSessionId: androidx.compose.runtime.MutableState<String?>,
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val detailLoading: androidx.compose.runtime.MutableState<Boolean>,
    private val detailError: androidx.compose.runtime.MutableState<String?>,
    private val context: Context,
    private val sessionDetail: androidx.compose.runtime.MutableState<SessionDetail?>,
) : (OrgShareItem) -> Unit {
    override fun invoke(item: OrgShareItem) {
        // Items with an empty session id are ignored, which leaves the selection and detail states
        // unchanged.
        if (item.sessionId.isNotEmpty()) {
            selectedSessionId.value = item.sessionId
            scope.launch {
                loadDetail(backend, item.sessionId, detailLoading, detailError, context, sessionDetail)
            }
        }
    }
}
