/*
 * Builds the import dialog's confirm handler, which merges the typed words into the global hotword
 * library, then clears the field, closes the dialog and reports how many words were added.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import hotword.HotwordLibraryHolder
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ImportHotwordsAction(
    importText: MutableState<String>,
    showImportDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
): () -> Unit {
    return {
        var added = 0
        // Reloading under the holder's lock means the read-modify-save starts from the stored
        // list, and other code that locks the holder cannot interleave with it.
        synchronized(HotwordLibraryHolder) {
            HotwordLibraryHolder.load()
            // Splits on newlines, ASCII or full-width commas, enumeration commas and whitespace;
            // for example "张三, 李四、王五" yields three words.
            val addedWords = importText.value
                .split(Regex("[\n,，、\\s]+"))
                .map { it.trim() }
                .filter { it.isNotEmpty() }
            val current = HotwordLibraryHolder.hotwords.value.toMutableList()
            // Skip duplicates; the global library holds at most 100 words
            for (w in addedWords) {
                if (w !in current && current.size < 100) {
                    current.add(w)
                    added++
                }
            }
            HotwordLibraryHolder.hotwords.value = current
            HotwordLibraryHolder.save()
        }
        importText.value = ""
        showImportDialog.value = false
        notifySnackbar(scope, snackbarHostState, "成功导入 $added 个热词")
    }
}
