/*
 * Builds the body of the task summary sheet from the local taskPrompt and the view model's UI
 * state. Prompt edits are written to taskPrompt and to the view model's state copy. A run sends
 * the current local prompt to runTaskSummary. Result text can be copied to the clipboard or
 * exported as a shared text file. The dismiss lambda is stored in the composer, so every
 * recomposition passes the same instance, and it only sets showTaskSheet to false.
 */
package com.raltero.app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.viewmodel.CommunicationSummaryUiState
import com.raltero.app.viewmodel.CommunicationSummaryViewModel
import kotlinx.coroutines.flow.update

internal class CommunicationSummaryLambda10(
    private val taskPrompt: MutableState<String>,
    private val viewModel: CommunicationSummaryViewModel,
    private val state: State<CommunicationSummaryUiState>,
    private val context: Context,
    private val showTaskSheet: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        it: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags show no new input and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The dismiss callback is cached across recompositions, like remember {}
        composer.startReplaceableGroup(60563469)
        // rememberedValue returns Composer.Empty only before a value has been stored, so the
        // lambda is built once and later passes reuse it.
        var dismissAction = composer.rememberedValue()
        if (dismissAction === Composer.Empty) {
            dismissAction = { showTaskSheet.value = false }
            composer.updateRememberedValue(dismissAction)
        }
        composer.endReplaceableGroup()
        // running, result and error are read from state.value on each pass, so a change to
        // taskGenerating, taskResult or taskError reaches the sheet on recomposition. Each export
        // names its file with the current millisecond time, so exports made in different
        // milliseconds get different names.
        ScreenComposables.taskSummarySheetContent(
            prompt = taskPrompt.value,
            onPromptChange = { prompt ->
                taskPrompt.value = prompt
                viewModel.mutableState.update { state -> state.copy(taskPrompt = prompt) }
            },
            running = state.value.taskGenerating,
            result = state.value.taskResult,
            error = state.value.taskError,
            onRun = {
                viewModel.runTaskSummary(taskPrompt.value)
            },
            onCopy = { text ->
                if (text.isNotBlank()) {
                    // Blank text never gets here. A failure from the service lookup, the cast or
                    // setPrimaryClip shows a toast with the exception message instead of being
                    // thrown.
                    try {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("沟通总结", text)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        Toast.makeText(context, "复制失败: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            },
            onExportTxt = { text ->
                DocumentScanUtils.shareTextAsFile(
                    context = context,
                    title = "沟通总结",
                    content = text,
                    fileName = "沟通总结_${System.currentTimeMillis()}.txt",
                    chooserTitle = "导出沟通总结",
                )
            },
            onDismiss = dismissAction as () -> Unit,
            composer = composer,
            releaseUnused = 100663296,
        )
    }
}
