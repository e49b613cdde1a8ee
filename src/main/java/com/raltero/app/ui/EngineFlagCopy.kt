package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns params with only voiceprintAiOverrideWhenWeak replaced. Every other field carries over unchanged.
 */
internal class EngineFlagCopy(private val v: Boolean) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(voiceprintAiOverrideWhenWeak = v)
}
