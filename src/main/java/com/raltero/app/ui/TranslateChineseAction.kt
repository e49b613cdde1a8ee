/*
 * Click action that asks the view model to translate a QuickUploadSuccess state's plain text,
 * passing the target language as the string 中文.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.QuickUploadSuccess
import com.raltero.app.viewmodel.ViewModelMarker

internal class TranslateChineseAction(
    private val viewModel: DocumentScanViewModel,
    private val state: ViewModelMarker,
) : Function0<Unit> {
    override fun invoke() {
        val s = state as QuickUploadSuccess
        viewModel.translateText(s.plainText, "中文")
    }
}
