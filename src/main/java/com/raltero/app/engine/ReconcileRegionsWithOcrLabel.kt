/*
 * Builds a label from an OcrAnchor's num and at most the first 12 characters of its text.
 */
package com.raltero.app.engine

object ReconcileRegionsWithOcrLabel : (OcrAnchor) -> CharSequence {
    override fun invoke(it: OcrAnchor): CharSequence =
        "${it.num}=${it.text.take(12)}"
}
