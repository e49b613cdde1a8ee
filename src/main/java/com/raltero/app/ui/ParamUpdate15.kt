package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import kotlin.jvm.internal.Lambda

/** Applies a new Int value to the engine params of the selected tab. */
internal class ParamUpdate15(
    private val config: MutableState<AsrEngineConfig>,
    private val selectedTab: MutableIntState,
) : Lambda<Unit>(1), (Int) -> Unit {
    /**
     * The tab index is read on every call, so the value goes to whichever tab is selected then.
     */
    override fun invoke(roleMaxConsecutiveSameRole: Int) {
        config.value = config.value.updateEngineParams(selectedTab.intValue, ParamUpdate15Value(roleMaxConsecutiveSameRole))
    }
}
