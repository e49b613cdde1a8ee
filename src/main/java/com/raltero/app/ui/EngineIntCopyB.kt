package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns params with only roleClassifyBatchThreshold replaced. Every other field carries over unchanged.
 */
internal class EngineIntCopyB(private val v: Int) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(roleClassifyBatchThreshold = v)
}
