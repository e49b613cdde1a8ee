/*
 * Click handler that forwards each call to the view model's scanRecent().
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.KnowledgeScanViewModel

internal class ScanRecentClickLambda(
    private val viewModel: KnowledgeScanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.scanRecent()
    }
}
