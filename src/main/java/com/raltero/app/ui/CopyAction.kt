/*
 * Click action that copies a QuickUploadSuccess state's plain text to the clipboard through
 * copyToClipboard, using the held context.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.viewmodel.QuickUploadSuccess
import com.raltero.app.viewmodel.ViewModelMarker

internal class CopyAction(
    private val state: ViewModelMarker,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        val s = state as QuickUploadSuccess
        copyToClipboard(context, s.plainText)
    }
}
