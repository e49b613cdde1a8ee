package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns a copy with only itnAggressive replaced; other fields carry over.
 */
internal class Param24Update(private val value: Boolean) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(itnAggressive = value)
}
