/*
 * Formats a float with four decimal places, so 1.0 becomes 1.0000.
 */
package com.raltero.app.engine

internal object FileEmbeddingPreviewFormat : (Float) -> CharSequence {
    override fun invoke(value: Float): CharSequence = "%.4f".format(value)
}
