package com.raltero.app.ui

import com.raltero.app.data.AsrEngineConfig
import kotlin.jvm.internal.Lambda

internal class ParamUpdate16Value(private val v: Int) :
    Lambda<AsrEngineConfig.EngineParams>(1), (AsrEngineConfig.EngineParams) -> AsrEngineConfig.EngineParams {
    /**
     * Only roleStanceEvidenceMinLen is replaced; every other param keeps its value from it.
     */
    override fun invoke(it: AsrEngineConfig.EngineParams): AsrEngineConfig.EngineParams =
        it.copy(roleStanceEvidenceMinLen = v)
}
