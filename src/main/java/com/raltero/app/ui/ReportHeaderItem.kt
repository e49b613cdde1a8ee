/*
 * Lazy-list item content that draws the report header from the current UI state; it throws if the
 * report is null when composed.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.ReportUiState

private class ReportHeaderItem(private val uiState: State<ReportUiState>) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        ReportHeader(uiState.value.report!!)
    }
}
