package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns a copy with only voiceprintSimilarityThreshold replaced; other fields carry over.
 */
internal class Param4Update(private val value: Float) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(voiceprintSimilarityThreshold = value)
}
