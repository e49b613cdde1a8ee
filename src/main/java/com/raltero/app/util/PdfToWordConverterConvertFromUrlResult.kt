/*
 * Maps progress p to 0.1 + 0.9p before forwarding; e.g. 0.5 becomes 0.55.
 */
package com.raltero.app.util

internal class PdfToWordConverterConvertFromUrlResult(
    private val onProgress: ((Float, String) -> Unit)?,
) : (Float, String) -> Unit {
    override fun invoke(progress: Float, stage: String) {
        onProgress?.invoke(progress * 0.9f + 0.1f, stage)
    }
}
