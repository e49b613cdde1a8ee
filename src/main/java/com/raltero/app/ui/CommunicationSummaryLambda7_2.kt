/*
 * Fills a row with four icon buttons. Two call the navigation callbacks, one opens the task sheet
 * by setting showTaskSheet to true, and one reloads sessions. The open-sheet lambda is stored in
 * the composer, so the same instance is passed on every pass. The reload lambda is created again
 * on each pass. Each button's content comes from a lambda in CommunicationSummaryComposables.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.CommunicationSummaryViewModel
import kotlinx.coroutines.flow.update

internal class CommunicationSummaryLambda7_2(
    private val onNavigateToMeetingSummary: Function0<Unit>,
    private val onNavigateToTrend: Function0<Unit>,
    private val showTaskSheet: MutableState<Boolean>,
    private val viewModel: CommunicationSummaryViewModel,
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The remembered value comes back untyped and is cast to () -> Unit further down. This
     * suppression covers that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        it: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips the whole row when the flags show no new input and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        IconButton(onNavigateToMeetingSummary, null, false, null, null, CommunicationSummaryComposables.communicationSummaryLambda3, composer, 196608, 30)
        IconButton(onNavigateToTrend, null, false, null, null, CommunicationSummaryComposables.communicationSummaryLambda4, composer, 196608, 30)
        // The open-sheet callback is cached across recompositions, like remember {}
        composer.startReplaceableGroup(1074862635)
        var showTaskSheetAction = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the lambda is built and stored only on
        // the first pass.
        if (showTaskSheetAction === Composer.Empty) {
            showTaskSheetAction = {
                showTaskSheet.value = true
            }
            composer.updateRememberedValue(showTaskSheetAction)
        }
        composer.endReplaceableGroup()
        IconButton(
            showTaskSheetAction as () -> Unit,
            null,
            false,
            null,
            null,
            CommunicationSummaryComposables.communicationSummaryLambda5,
            composer,
            196614,
            30,
        )
        IconButton(
            {
                // loading is set to true before loadSessions is called, so the state shows loading
                // as soon as the button is pressed.
                viewModel.mutableState.update { state ->
                    state.copy(
                        loading = true,
                    )
                }
                viewModel.loadSessions()
            },
            null,
            false,
            null,
            null,
            CommunicationSummaryComposables.communicationSummaryLambda6,
            composer,
            196608,
            30,
        )
    }
}
