package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns a copy with only voiceprintMinEmbeddingsBeforeNewSpeaker replaced; other fields carry over.
 */
internal class Param7Update(private val value: Int) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(voiceprintMinEmbeddingsBeforeNewSpeaker = value)
}
