package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns params with only roleClassifyDelayMs replaced. Every other field carries over unchanged.
 */
internal class EngineLongCopy(private val v: Long) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(roleClassifyDelayMs = v)
}
