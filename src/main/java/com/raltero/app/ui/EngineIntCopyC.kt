/*
 * Copies engine params with vad_max_speech_duration set to the given Int; copy keeps every other
 * field.
 */
package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig

internal class EngineIntCopyC(private val v: Int) : (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    override fun invoke(it: AsrEngineConfig.EngineParams) = it.copy(vad_max_speech_duration = v)
}
