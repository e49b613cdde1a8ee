/*
 * Swaps the upload dialog for the link-import dialog, clearing one visibility flag and then
 * setting the other in one call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class OpenLinkImportAction(
    private val showUploadDialog: MutableState<Boolean>,
    private val showLinkImportDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showUploadDialog.value = false
        showLinkImportDialog.value = true
    }
}
