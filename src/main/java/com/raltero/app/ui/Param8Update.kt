package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns a copy with only voiceprintLookbackMs replaced; other fields carry over.
 */
internal class Param8Update(private val value: Long) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(voiceprintLookbackMs = value)
}
