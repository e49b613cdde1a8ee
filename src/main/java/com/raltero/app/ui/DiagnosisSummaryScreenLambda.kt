/*
 * Holds a subject and a back callback so DiagnosisSummaryScreen can be passed as a no-argument
 * composable value.
 */
package com.raltero.app.ui

import com.raltero.app.data.SyncSubject

import androidx.compose.runtime.Composable

internal class DiagnosisSummaryScreenLambda(
    private val subject: SyncSubject,
    private val onBack: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DiagnosisSummaryScreen(subject, onBack)
    }

}
