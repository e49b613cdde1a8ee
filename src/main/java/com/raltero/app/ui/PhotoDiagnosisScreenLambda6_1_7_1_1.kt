/*
 * Handles a retry click: it reads the current image string and the vision-model choice from their
 * state holders and restarts the diagnosis for the same subject.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class PhotoDiagnosisScreenLambda6_1_7_1_1(
    private val viewModel: SyncDetailViewModel,
    private val subject: SyncSubject,
    private val imageBase64Delegate: MutableState<String>,
    private val useVisionModelDelegate: MutableState<Boolean?>,
) : Function0<Unit> {
    override fun invoke() {
        // The value is read once, so the empty check and the call use the same string.
        val payloadB64 = imageBase64Delegate.value
        // Retry only when an image has already been encoded
        if (payloadB64.isNotEmpty()) viewModel.startDiagnosis(subject, payloadB64, useVisionModelDelegate.value)
    }
}
