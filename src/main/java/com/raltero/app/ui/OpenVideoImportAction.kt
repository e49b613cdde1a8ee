/*
 * Swaps the upload dialog for the video-import dialog, clearing one visibility flag and then
 * setting the other in one call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class OpenVideoImportAction(
    private val showUploadDialog: MutableState<Boolean>,
    private val showVideoImportDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showUploadDialog.value = false
        showVideoImportDialog.value = true
    }
}
