/*
 * Draws the scan history body inside the scaffold padding: a centered, half-transparent message
 * when history is empty, otherwise a LazyColumn of HistoryRecordItem rows spaced 12dp apart.
 * Tapping a row puts its record into the shared detail state, and the row's delete action asks the
 * view model to delete that record by id. Because history is read through State, a change to its
 * list recomposes this content and can switch between the two branches.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.DocumentScanRecord
import com.raltero.app.viewmodel.DocumentScanViewModel

internal class DocumentScanHistoryScreenLambda3(
    history: State<List<DocumentScanRecord>>,
    detail: MutableState<DocumentScanRecord?>,
    viewModel: DocumentScanViewModel) {
    private var history: State<List<DocumentScanRecord>>
    
    private var detail: MutableState<DocumentScanRecord?>
    
    private var viewModel: DocumentScanViewModel
    
    init {
        this.history = history
        this.detail = detail
        this.viewModel = viewModel
    }
    
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reading history.value here subscribes this composition to the list, so going from empty
        // to non-empty or back flips the branch.
        when (history.value.isEmpty()) {
            true -> {
                Box(
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentAlignment = Alignment.Center
                ) {
                    // The message is fixed text drawn in onSurface at 0.5 alpha.
                    Text(
                        text = "\u6682\u65e0\u626b\u63cf\u8bb0\u5f55",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            false -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Rows have no explicit key, so they are identified by position: index i reads
                    // history.value[i] from the current list, and deleting a record shifts later
                    // rows up by one.
                    items(history.value.size) { index ->
                        val record: DocumentScanRecord = history.value[index]
                        // remember(record) keeps the same click lambda while a row shows the same
                        // record and builds a new one when the record at that index changes.
                        val onClick: () -> Unit = remember(record) {
                            { detail.value = record }
                        }
                        // The delete lambda is not remembered, so a new one is created each time
                        // the row recomposes.
                        HistoryRecordItem(record, onClick, { viewModel.deleteRecord(record.id) })
                    }
                }
            }
        }
    }
}
