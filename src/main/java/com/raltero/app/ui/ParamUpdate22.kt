package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import kotlin.jvm.internal.Lambda

/** Applies a new Boolean value to the engine params of the selected tab. */
internal class ParamUpdate22(
    private val config: MutableState<AsrEngineConfig>,
    private val selectedTab: MutableIntState,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    /**
     * The tab index is read on every call, so the value goes to whichever tab is selected then.
     */
    override fun invoke(correctionAggressive: Boolean) {
        config.value = config.value.updateEngineParams(selectedTab.intValue, ParamUpdate22Value(correctionAggressive))
    }
}
