package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns params with only voiceprintIsolatedMaxEmb replaced. Every other field carries over unchanged.
 */
internal class EngineIntCopy(private val v: Int) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(voiceprintIsolatedMaxEmb = v)
}
