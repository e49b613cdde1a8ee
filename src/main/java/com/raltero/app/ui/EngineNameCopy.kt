package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

/**
 * Returns params with only speakerModel replaced. Every other field carries over from the input.
 */
internal class EngineNameCopy(private val v: String) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(speakerModel = v)
}
