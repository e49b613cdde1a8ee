/*
 * A sort-key selector that returns an OcrLine's yMin, typed as Comparable so it can be used in
 * comparators.
 */
package com.raltero.app.engine

object BuildDocumentOcrReferenceYMin : (OcrLine) -> Comparable<*> {
    override fun invoke(it: OcrLine): Comparable<*> = it.yMin
}
