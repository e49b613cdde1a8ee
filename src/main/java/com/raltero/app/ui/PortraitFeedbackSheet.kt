/*
 * Composable content for the portrait feedback submit control, which wires a submit action to the
 * view model and works out from current state whether submitting is allowed.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitViewModel
import com.raltero.app.viewmodel.PortraitUiState

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

class PortraitFeedbackSheet(
    private val portraitViewModel: PortraitViewModel,
    private val portraitState: State<PortraitUiState>,
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // The third argument is true only when no submission is running and the feedback text has
        // non-whitespace characters; for example, the text "  " gives false.
        j_2.y(
            PortraitFeedbackSubmitAction(portraitViewModel),
            null,
            !portraitState.value.submitting && !portraitState.value.feedbackText.isBlank(),
            null,
            null,
            null,
            null,
            null,
            null,
            ReportScreenSingletons.portraitSubmitContent,
            composer,
            805306368,
            506,
        )
    }
}
