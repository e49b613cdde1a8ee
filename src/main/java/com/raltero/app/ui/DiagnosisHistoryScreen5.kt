/*
 * Wraps DiagnosisHistoryScreen as a callable object, passing its stored subject and back callback
 * through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.SyncSubject

/** 答题诊断历史 */
class DiagnosisHistoryScreen5(private val subject: SyncSubject, private val onBack: () -> Unit) {

    @Composable
    operator fun invoke() {
        DiagnosisHistoryScreen(subject = subject, onBack = onBack)
    }
}
