/*
 * A predicate that keeps only OcrLine entries whose text has a non-whitespace character.
 */
package com.raltero.app.engine

object BuildDocumentOcrReferenceFilter : (OcrLine) -> Boolean {
    override fun invoke(it: OcrLine): Boolean = it.text.isNotBlank()
}
