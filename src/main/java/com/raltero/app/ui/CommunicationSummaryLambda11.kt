/*
 * Keeps the arguments of one CommunicationSummaryScreen call so Compose can run that call again
 * with a new Composer.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.viewmodel.CommunicationSummaryViewModel

// Restarts the screen with the same arguments when it is recomposed.
internal class CommunicationSummaryLambda11(
    private val onBack: Function0<Unit>,
    private val onOpenReport: Function1<String, Unit>,
    private val onOpenSession: Function2<String, String?, Unit>,
    private val onNavigateToMeetingSummary: Function0<Unit>,
    private val onNavigateToTrend: Function0<Unit>,
    private val viewModel: CommunicationSummaryViewModel,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The stored changed value gets bit 1 set before updateChangedFlags adjusts it. default is
        // passed unchanged, so defaulted parameters are treated the same on every restart.
        CommunicationSummaryScreen(
            onBack = onBack,
            onOpenReport = onOpenReport,
            onOpenSession = onOpenSession,
            onNavigateToMeetingSummary = onNavigateToMeetingSummary,
            onNavigateToTrend = onNavigateToTrend,
            viewModel = viewModel,
            composer = composer,
            releaseUnused = updateChangedFlags(changed or 1),
            default,
        )
    }
}
