package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig
import kotlin.jvm.internal.Lambda

internal class ParamUpdate15Value(private val v: Int) :
    Lambda<AsrEngineConfig.EngineParams>(1), (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    /**
     * Only roleMaxConsecutiveSameRole is replaced; every other param keeps its value from it.
     */
    override fun invoke(it: AsrEngineConfig.EngineParams): AsrEngineConfig.EngineParams =
        it.copy(roleMaxConsecutiveSameRole = v)
}
