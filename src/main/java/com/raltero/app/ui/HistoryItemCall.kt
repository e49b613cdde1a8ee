package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.DocumentScanRecord

/** 以相同参数重新调用 HistoryRecordItem（用于重组） */
@Composable
internal fun HistoryItemCall(
    record: com.raltero.app.data.DocumentScanRecord,
    onClick: () -> Unit,
    onDelete: () -> Unit
) = HistoryRecordItem(record, onClick, onDelete)
