/*
 * Fills a lazy list from shared screen state with one clickable row per session record, a progress
 * row while loading, and a message row when nothing loaded. A row click marks that record selected
 * and starts loading its detail in the given coroutine scope.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SessionRecordsListContent(
    private val records: MutableState<List<SessionRecordApi>>,
    private val selectedSessionId: MutableState<String?>,
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val detailLoading: MutableState<Boolean>,
    private val detailError: MutableState<String?>,
    private val context: Context,
    private val sessionDetail: MutableState<SessionDetailApi?>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val selectedTab: MutableState<Int>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(LazyColumn: LazyListScope) {
        // Rows follow the order of the records list, and each row closes over its own record, so a
        // click acts on that record's id.
        LazyColumn.items(records.value) { record ->
            SessionRecordListItem(record, onClick = {
                selectedSessionId.value = record.id
                scope.launch {
                    // The id is set before the coroutine starts, so the selection changes at once;
                    // the detail load runs in the caller's scope and ends if that scope is
                    // cancelled.
                    loadSessionDetail(backend, record.id, detailLoading = detailLoading, detailError = detailError, context = context, selectedSessionId = selectedSessionId, sessionDetail = sessionDetail)
                }
            })
        }
        // The spinner row comes after any rows already shown, so existing records stay visible
        // during a reload.
        if (loading.value) {
            LazyColumn.item {
                CircularProgressIndicator(Modifier.fillMaxWidth())
            }
        }
        // Empty state only once loading has finished without an error
        if (!loading.value && records.value.isEmpty() && error.value == null) {
            LazyColumn.item {
                Box(Modifier.fillMaxWidth().padding(64.dp), contentAlignment = Alignment.Center) {
                    // Tab index 0 gets the first message and any other index the second.
                    val message = if (selectedTab.value == 0) "团队暂无会话记录" else "暂无个人会话记录"
                    Text(message)
                }
            }
        }
    }
}
