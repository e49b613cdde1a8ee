/*
 * Takes a Float from the UI and writes it as voiceprintCandidateConfirmThreshold into the engine
 * params of the currently selected tab.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig

internal class Param6Callback(
    private val config: MutableState<AsrEngineConfig>,
    private val selectedTab: MutableIntState
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Param6Update changes only that one field, so the other params carry over.
        config.value = config.value.updateEngineParams(selectedTab.intValue, Param6Update(value))
    }
}
