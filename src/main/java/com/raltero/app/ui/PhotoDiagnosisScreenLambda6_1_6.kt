/*
 * Passes each follow-up question to the view model's askFollowUp, together with the diagnosis
 * result captured at construction.
 */
package com.raltero.app.ui

import com.raltero.app.engine.PhotoDiagnosisResult
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class PhotoDiagnosisScreenLambda6_1_6(
    private val viewModel: SyncDetailViewModel,
    private val result: PhotoDiagnosisResult,
) : Function1<String, Unit> {
    override fun invoke(question: String) {
        viewModel.askFollowUp(result, question)
    }
}
