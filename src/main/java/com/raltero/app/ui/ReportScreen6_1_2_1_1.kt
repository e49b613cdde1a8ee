/*
 * Callback for one history row: first asks viewModel.revertToVersion for this row's version
 * number, then closes the version history by clearing showVersionHistory.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.ReportVersion
import com.raltero.app.viewmodel.ReportViewModel

internal class ReportScreen6_1_2_1_1(
    private val viewModel: ReportViewModel,
    private val version: ReportVersion,
    private val showVersionHistory: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.revertToVersion(version.version)
        showVersionHistory.value = false
    }
}
