package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import kotlin.jvm.internal.Lambda

/** Applies a new Boolean value to the engine params of the selected tab. */
internal class ParamUpdate23(
    private val config: MutableState<AsrEngineConfig>,
    private val selectedTab: MutableIntState,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    /**
     * selectedTab is read at call time, not captured at construction, so switching tabs redirects
     * later updates.
     */
    override fun invoke(correctionDialect: Boolean) {
        config.value = config.value.updateEngineParams(selectedTab.intValue, ParamUpdate23Value(correctionDialect))
    }
}
