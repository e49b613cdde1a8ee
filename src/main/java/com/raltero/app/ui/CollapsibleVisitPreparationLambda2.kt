/*
 * Wraps the restart of CollapsibleVisitPreparation so it can be called again later with the same
 * uiState, viewModel and changed flags.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel
import kotlin.jvm.internal.Lambda

/** Restarts the collapsible visit preparation composable on recomposition. */
internal class CollapsibleVisitPreparationLambda2(private val uiState: SessionUiState, private val viewModel: SessionViewModel, private val changedFlags: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming i is ignored. changedFlags is ORed with 1 and passed through o_2.r before the
     * call.
     */
    override fun invoke(composer: Composer, i: Int) {
        CollapsibleVisitPreparation(uiState, viewModel, composer, androidx.compose.runtime.o_2.r(changedFlags or 1))
    }
}
