/*
 * Builds the text to copy: a QuickUploadSuccess state's summary, a newline, then its plain text,
 * all cut to 6000 characters, so a 10-character summary with 7000 characters of text loses the
 * text's last 1011.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.QuickUploadSuccess
import com.raltero.app.viewmodel.ViewModelMarker

internal class CopyTextProvider(
    private val state: ViewModelMarker,
) : Function0<String> {
    override fun invoke(): String {
        val s = state as QuickUploadSuccess
        return s.summary
            .plus("\n")
            .plus(s.plainText)
            .take(6000)
    }
}
