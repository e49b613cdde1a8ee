/*
 * Formats a float with four decimals; PipelineResultProvider uses it to log the first embedding
 * values.
 */
package com.raltero.app.engine

internal object PipelineEmbeddingPreviewFormat : (Float) -> CharSequence {
    override fun invoke(value: Float): CharSequence = "%.4f".format(value)
}
