package com.raltero.app.engine

import android.content.Context

/**
 * AI交互引擎
 */
class AiEngine(private val context: Context) {

    /**
     * Unchecked; message holds only quotaType, featureId is available only as a field.
     */
    class QuotaExhaustedException(
        val quotaType: String,
        val featureId: String
    ) : RuntimeException("quota_exhausted:$quotaType")
}
