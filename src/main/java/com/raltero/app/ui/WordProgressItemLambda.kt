/*
 * Counts progress over the word list and renders the result as one lazy-list item. It reports the
 * total number of words and how many of them have a progress entry whose status is mastered or
 * learning. Both State values are read while composing, so a change to either one recomputes the
 * counts.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import com.raltero.app.data.Word
import com.raltero.app.data.WordProgress

internal class WordProgressItemLambda(private val words: State<List<Word>>, private val progressMap: State<Map<String, WordProgress>>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16) {
            val impl = composer as ComposerImpl
            if (impl.G()) {
                impl.W()
                return
            }
        }
        val total = words.value.size
        // A word with no entry in progressMap has a null status and is counted in neither group.
        // For example, 5 words with 2 mastered, 1 learning and 2 missing give total 5, mastered 2
        // and learning 1.
        val mastered = words.value.count { progressMap.value[it.id]?.status == "mastered" }
        // Status is compared with exact strings, so any other value, including a different letter
        // case, falls into neither count. The list is walked once per count.
        val learning = words.value.count { progressMap.value[it.id]?.status == "learning" }
        wordProgressOverview(total, mastered, learning, 0, composer)
    }
}
