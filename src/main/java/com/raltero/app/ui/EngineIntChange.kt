package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import androidx.compose.runtime.MutableIntState

internal class EngineIntChange(
    private val config: MutableState<AsrEngineConfig>,
    private val selectedTab: MutableIntState,
) : (Int) -> Unit {
    /**
     * Applies the new value to the params of the tab selected at call time.
     */
    override fun invoke(v: Int) {
        config.value = config.value.updateEngineParams(selectedTab.intValue, EngineIntCopy(v))
    }
}
