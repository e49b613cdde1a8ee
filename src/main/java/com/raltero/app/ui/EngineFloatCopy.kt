package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns params with only voiceprintMergeSimThreshold replaced. Every other field carries over unchanged.
 */
internal class EngineFloatCopy(private val v: Float) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(voiceprintMergeSimThreshold = v)
}
