/*
 * Captures every argument of TaskSummarySheetContent so that the sheet can run later as a
 * (Composer, Int) lambda. On invoke it forwards the stored values unchanged and ignores the mask
 * it receives. Instead it passes o_2.r of the captured changed value with its lowest bit forced
 * on, for example 6 becomes 7 and 7 stays 7, just as SummarySearchBarContent does.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class TaskSummarySheetContentLambda(
    private val prompt: String,
    private val onPromptChanged: (String) -> Unit,
    private val generating: Boolean,
    private val result: String,
    private val error: String,
    private val onGenerate: () -> Unit,
    private val onCopy: (String) -> Unit,
    private val onExport: (String) -> Unit,
    private val onClose: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        TaskSummarySheetContent(
            prompt = prompt,
            onPromptChanged = onPromptChanged,
            generating = generating,
            result = result,
            error = error,
            onGenerate = onGenerate,
            onCopy = onCopy,
            onExport = onExport,
            onClose = onClose,
            composer,
            androidx.compose.runtime.o_2.r(changed or 1),
        )
    }

}
