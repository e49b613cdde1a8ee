/*
 * Fills a LazyColumn with one row per session record and, while loading is true, one extra
 * trailing item. Row content comes from ItemContentLambda and content types from
 * ItemContentTypeLambda, both built over the current records list. The shared selection, loading,
 * error and detail states are passed through to each row's click handler.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

internal class RecordsItemsBlock(
    private val records: MutableState<List<SessionRecord>>,
    private val selectedSessionId: MutableState<String?>,
    private val coroutineScope: CoroutineScope,
    private val backend: BackendMarker,
    private val detailLoading: MutableState<Boolean>,
    private val detailError: MutableState<String?>,
    private val context: Context,
    private val sessionDetail: MutableState<Map<String, Any>?>,
    private val loading: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
		override fun invoke(`$this$LazyColumn`: LazyListScope) {
		    // count, content types and row content all come from records.value, so for 3 records
		    // the list gets rows 0, 1 and 2, each resolved against that same list.
		    `$this$LazyColumn`.items(
		        count = records.value.size,
		        contentType = ItemContentTypeLambda(NullContentType, records.value),
		        itemContent = ItemContentLambda(records.value, selectedSessionId, coroutineScope, backend, detailLoading, detailError, context, sessionDetail)
		    )
		    // The extra item is added after the records, so it sits at the end of the list while
		    // loading is true and goes away once loading is false.
		    if (loading.value) {
		        val x = SessionRecordsScreenLambdas.lambda8
		        `$this$LazyColumn`.item(content = x)
		    }
		}
}
