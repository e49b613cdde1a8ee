/*
 * Called again by Compose to recompose UnlabeledVoiceprintCard with the voiceprint and callbacks
 * it captured.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.data.VoiceprintInfo

// Restarts UnlabeledVoiceprintCard when its recompose scope is invalidated.
internal class UnlabeledVoiceprintCardLambda3(
    private val voiceprint: VoiceprintInfo,
    private val onLabel: (String, String, String) -> Unit,
    private val onDelete: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changed value, not the incoming parameter, is passed on with bit 1 set
        // through updateChangedFlags.
        UnlabeledVoiceprintCard(voiceprint, onLabel, onDelete, composer, updateChangedFlags(this.changed or 1))
    }
}
