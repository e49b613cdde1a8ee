/*
 * Draws the diagnosis history screen body from shared state holders, choosing exactly one view in
 * a fixed priority: the detail of a selected record, a loading spinner, an error message, an
 * empty-list notice, or the record list. All state is owned outside and passed in, and the
 * detail's back handler and the list item builder receive the same holders.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DiagnosisHistoryScreen4(
    private val selectedRecord: MutableState<Map<String, Any>?>,
    private val detailLoading: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val records: MutableState<List<Map<String, Any>>>,
    private val scope: kotlinx.coroutines.CoroutineScope,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
                // The selection is checked first, so the detail view wins even while the list is
                // still loading or holds an error.
                val selected = selectedRecord.value
                if (selected != null) {
                    diagnosisDetailContent(
                        record = selected,
                        loading = detailLoading.value,
                        onBack = remember { DiagnosisHistoryScreen4_1_1(selectedRecord) },
                    )
                } else if (loading.value) {
                    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else if (errorMsg.value.isNotEmpty()) {
                    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                        Text(errorMsg.value, color = MaterialTheme.colorScheme.error)
                    }
                } else if (records.value.isEmpty()) {
                    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                        Text("暂无诊断记录", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        contentPadding = PaddingValues(vertical = 16.dp),
                    ) {
                        // The item builder is given the LazyColumn's scope and the same records,
                        // scope, detailLoading and selectedRecord holders this method reads.
                        DiagnosisHistoryScreen4_5(records, scope, detailLoading, selectedRecord).invoke(this)
                    }
                }
    }
}
