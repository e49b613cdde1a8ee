/*
 * Opens history reports keyed by the current company info, or by the scene name when that is
 * blank.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.PracticeUiState

/**
 * PracticeTabBody 的 () -> Unit lambda，打开历史报告。
 */
class PracticeTabBodyOpenHistory(
    private val onOpenHistoryReports: (String, String) -> Unit,
    private val uiState: State<PracticeUiState>
) : () -> Unit {
    override fun invoke() {
        val st = uiState.value
        // A whitespace-only companyInfo counts as blank, so "  " yields sceneName.
        val key = st.companyInfo.ifBlank { st.sceneName }
        onOpenHistoryReports(key, "practice")
    }
}
