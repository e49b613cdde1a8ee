/*
 * A sort-key selector that returns an OcrLine's xMin, typed as Comparable so it can be used in
 * comparators.
 */
package com.raltero.app.engine

object BuildDocumentOcrReferenceXMin : (OcrLine) -> Comparable<*> {
    override fun invoke(it: OcrLine): Comparable<*> = it.xMin
}
