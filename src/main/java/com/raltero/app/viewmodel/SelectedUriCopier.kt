/*
 * Returns the string that the model's copyUriToFile produces for the given uri.
 */
package com.raltero.app.viewmodel

import android.net.Uri

internal class SelectedUriCopier(
    private val model: AudioImportViewModel,
    private val uri: Uri,
) {
    fun run(): String {
        return model.copyUriToFile(uri)
    }

}
