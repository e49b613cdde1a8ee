/*
 * Maps an OcrLine to its text with the leading and trailing whitespace removed.
 */
package com.raltero.app.engine

object BuildDocumentOcrReferenceText : (OcrLine) -> String {
    override fun invoke(it: OcrLine): String = it.text.trim()
}
