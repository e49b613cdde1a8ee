/*
 * Suspending loader that asks the report view model to load the report for the session id fixed at
 * construction.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.ReportViewModel

import kotlinx.coroutines.CoroutineScope

class ReportSessionLoader(private val viewModel: ReportViewModel, private val sessionId: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadReport(sessionId)
    }
}
