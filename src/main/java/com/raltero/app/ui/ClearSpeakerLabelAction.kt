/*
 * Clears the speaker being labelled by setting labelSpeakerId to null.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ClearSpeakerLabelAction(
    private val labelSpeakerId: MutableState<Int?>
) : Function0<Unit> {
    override fun invoke() {
        labelSpeakerId.value = null
    }
}
