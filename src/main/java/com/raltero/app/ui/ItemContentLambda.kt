/*
 * Builds each row of a lazy session list: for a row index it takes the matching SessionRecord and
 * shows it as a SessionRecordCard whose click loads that session's detail. The shared states and
 * scope are passed unchanged to LoadDetailOnClick, so every row writes into the same selection,
 * loading, error and detail states.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

internal class ItemContentLambda(
    private val items: List<SessionRecord>,
    private val selectedSessionId: MutableState<String?>,
    private val coroutineScope: CoroutineScope,
    private val backend: BackendMarker,
    private val detailLoading: MutableState<Boolean>,
    private val detailError: MutableState<String?>,
    private val context: Context,
    private val sessionDetail: MutableState<Map<String, Any>?>
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
		@Composable
		override fun invoke(
		    `$this$items`: LazyItemScope,
		    index: Int,
		    `$composer`: Composer?,
		    `$changed`: Int,
		) {
		    // index comes from the lazy list and must lie in 0 until items.size; items is the list
		    // captured when this row builder was created.
		    val r = items[index]
		    // A new LoadDetailOnClick, bound to this row's record r, is built each time the row is
		    // composed.
		    SessionRecordCard(
		        record = r,
		        onClick = LoadDetailOnClick(r, selectedSessionId, coroutineScope, backend, detailLoading, detailError, context, sessionDetail)
		    )
		}
}
