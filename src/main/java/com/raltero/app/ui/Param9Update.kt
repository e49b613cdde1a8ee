package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns a copy with only temporaryMaxTokens replaced; other fields carry over.
 */
internal class Param9Update(private val value: Int) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(temporaryMaxTokens = value)
}
