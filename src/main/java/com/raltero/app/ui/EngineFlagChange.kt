/*
 * Handles a Boolean edit by setting voiceprintAiOverrideWhenWeak in the engine params of the
 * currently selected tab.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import androidx.compose.runtime.MutableIntState

internal class EngineFlagChange(
    private val config: MutableState<AsrEngineConfig>,
    private val selectedTab: MutableIntState,
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        // The tab index is read at each call, not captured at construction.
        config.value = config.value.updateEngineParams(selectedTab.intValue, EngineFlagCopy(v))
    }
}
