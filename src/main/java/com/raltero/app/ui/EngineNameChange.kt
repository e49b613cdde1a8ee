/*
 * Handles a String edit by setting speakerModel in the selected tab's engine params; the tab index
 * is read per call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import androidx.compose.runtime.MutableIntState

internal class EngineNameChange(
    private val config: MutableState<AsrEngineConfig>,
    private val selectedTab: MutableIntState,
) : (String) -> Unit {
    override fun invoke(v: String) {
        config.value = config.value.updateEngineParams(selectedTab.intValue, EngineNameCopy(v))
    }
}
