package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig
import kotlin.jvm.internal.Lambda

internal class ParamUpdate19Value(private val v: Boolean) :
    Lambda<AsrEngineConfig.EngineParams>(1), (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    /**
     * Only punctuationVocative is replaced; every other param keeps its value from it.
     */
    override fun invoke(it: AsrEngineConfig.EngineParams): AsrEngineConfig.EngineParams =
        it.copy(punctuationVocative = v)
}
