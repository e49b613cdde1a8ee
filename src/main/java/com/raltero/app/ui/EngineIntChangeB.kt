/*
 * Handles an Int edit by setting roleClassifyBatchThreshold in the engine params of the selected
 * tab.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import androidx.compose.runtime.MutableIntState

internal class EngineIntChangeB(
    private val config: MutableState<AsrEngineConfig>,
    private val selectedTab: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(v: Int) {
        // Pairs with EngineIntCopyB; EngineIntCopy would set voiceprintIsolatedMaxEmb instead.
        config.value = config.value.updateEngineParams(selectedTab.intValue, EngineIntCopyB(v))
    }
}
