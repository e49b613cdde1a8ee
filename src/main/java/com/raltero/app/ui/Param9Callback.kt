/*
 * Takes an Int from the UI and writes it as voiceprintWeakThreshold into the engine params of the
 * currently selected tab.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig

internal class Param9Callback(
    private val config: MutableState<AsrEngineConfig>,
    private val selectedTab: MutableIntState
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Replacing config.value, not mutating it, is what Compose observes.
        config.value = config.value.updateEngineParams(selectedTab.intValue, Param9Update(value))
    }
}
