/*
 * Holds the arguments of one PhotoDiagnosisScreen call so that Compose can run that call again,
 * with the same subject and callbacks, when its scope restarts.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.data.SyncSubject

/**
 * changed and default are the flag masks from the first call. On reuse, changed gets its lowest
 * bit set before being passed on, while default is passed unchanged.
 */
internal class PhotoDiagnosisScreenLambda7Compiled(
    private val subject: SyncSubject,
    private val onBack: () -> Unit,
    private val onHistory: () -> Unit,
    private val onSummary: () -> Unit,
    private val onNavigateToPaywall: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    // Re-runs PhotoDiagnosisScreen when its scope is recomposed
    override fun invoke(composer: Composer, i: Int) =
        PhotoDiagnosisScreen(
            subject = subject,
            onBack = onBack,
            onHistory = onHistory,
            onSummary = onSummary,
            onNavigateToPaywall = onNavigateToPaywall,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
}
