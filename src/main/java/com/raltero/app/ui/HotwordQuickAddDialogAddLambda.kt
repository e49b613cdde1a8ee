/*
 * Confirm action of the quick-add dialog. It reads the typed word and the chosen scope, then
 * stores the word either in the session list of HotwordLibraryHolder or through its global add. It
 * always dismisses the dialog afterwards.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.hotword.HotwordRepository.HotwordScope
import hotword.HotwordLibraryHolder

class HotwordQuickAddDialogAddLambda(
    private val onDismiss: () -> Unit,
    private val textDelegate: MutableState<String>,
    private val scopeDelegate: MutableState<HotwordScope>,
) : () -> Unit {
    override fun invoke() {
        val holder = HotwordLibraryHolder
        val word = textDelegate.value
        val scope = scopeDelegate.value
        if (scope == HotwordScope.SESSION) {
            // The read-copy-write of sessionWords is done under a lock on the holder, so other
            // adds that lock it cannot interleave and overwrite each other's list.
            synchronized(holder) {
                val trimmed = word.trim()
                // Blank input is dropped silently, and surrounding spaces are removed, so "  foo "
                // is stored as "foo".
                if (trimmed.isNotEmpty()) {
                    val sessionWords = HotwordLibraryHolder.sessionWords
                    // Works on a copy and writes it back as a new list value instead of changing
                    // the current one.
                    val list = sessionWords.value.toMutableList()
                    // 会话热词去重，且最多保留 100 个
                    if (!list.contains(trimmed) && list.size < 100) {
                        list.add(trimmed)
                        sessionWords.value = list
                    }
                }
            }
        } else {
            // The global path passes the raw text, and no trimming, duplicate check or limit is
            // applied here.
            holder.addGlobal(word)
        }
        // Runs on both paths, even when a session word was skipped as a duplicate or because the
        // list already holds 100 entries.
        onDismiss()
    }
}
