/*
 * Re-enters ReportScreen with the captured arguments and the given composer, ignoring
 * changedFlags; the captured changed value gets its lowest bit set (4 becomes 5) before o_2.r.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.viewmodel.ReportViewModel

internal class ReportScreen32(
    private val sessionId: String,
    private val onBack: () -> Unit,
    private val viewModel: ReportViewModel,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        ReportScreen(sessionId, onBack, viewModel, composer, androidx.compose.runtime.o_2.r(changed or 1), default)
    }
}
