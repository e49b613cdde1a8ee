package com.raltero.app.viewmodel

/**
 * State of the knowledge scan: the scan (isScanning, scanPhase, the candidate items and the size
 * filter in MB) and the processing of the selected items (progress, log lines and final message).
 */
data class KnowledgeScanUiState(
    val isScanning: Boolean = false,
    val scanPhase: String = "",
    val items: List<ScanItem> = emptyList(),
    val error: String? = null,
    val filterMinSizeMB: Int = 0,
    val isProcessing: Boolean = false,
    val processDone: Int = 0,
    val processTotal: Int = 0,
    val processLog: List<String> = emptyList(),
    val processCompleted: Boolean = false,
    val processMsg: String = ""
)
