/*
 * Handles a click on a session record. It first marks the record as selected, then starts a
 * coroutine in the given scope that calls loadDetail for that session with the shared loading,
 * error and detail states.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadDetailOnClick(
    private val record: SessionRecord,
    private val selectedSessionId: MutableState<String?>,
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val detailLoading: MutableState<Boolean>,
    private val detailError: MutableState<String?>,
    private val context: Context,
    private val sessionDetail: MutableState<SessionDetail?>
) : Function0<Unit> {
		override fun invoke() {
			// The selection is set synchronously before the launch, so the row can show as
			// selected at once while its detail is still loading.
			selectedSessionId.value = record.sessionId
		    // Each click launches a separate coroutine in scope, and nothing here cancels a
		    // coroutine started by an earlier click.
		    scope.launch {
		        loadDetail(
		            backend = backend,
		            sessionId = record.sessionId,
		            detailLoading = detailLoading,
		            detailError = detailError,
		            context = context,
		            sessionDetail = sessionDetail,
		        )
		    }
		}
}
