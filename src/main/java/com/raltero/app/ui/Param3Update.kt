package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns a copy with only ahcMinClusterSize replaced; other fields carry over.
 */
internal class Param3Update(private val value: Int) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(ahcMinClusterSize = value)
}
