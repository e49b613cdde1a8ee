/*
 * Renders a suggestions section. A header says the suggestions come from names and titles in
 * voiceprint profiles, a spacer follows, and then a set of chips built from the given list.
 * Tapping a chip tries to add that word to the shared hotword store and reports the outcome
 * through notifySnackbar with the captured scope and host state.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import hotword.HotwordLibraryHolder
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

internal class HotwordSuggestionsItem(
    private val suggestions: List<String>,
    private val scope: CoroutineScope,
    private val snackbarHostState: androidx.compose.material3.c7_2,
) : Lambda<Unit>(3), Function3<androidx.compose.foundation.lazy.b_2, Composer, Int, Unit> {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.b_2, composer: Composer, i: Int): Unit {
        if ((i and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val typographyLocal = x8_2.a
        g8_2.b("智能推荐（来自声纹档案中的人名/称谓）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            ((composer as androidx.compose.runtime.n_2).m(typographyLocal) as v8_2).i, composer, 6, 0, 65534)
        // The spacer separates the header from the chips.
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(androidx.compose.ui.m_2.a, 8f), composer)
        // A true result from add shows an added message with the word; false shows a message
        // saying the word is already in the library.
        SuggestionChips(suggestions, { word: String ->
            if (HotwordLibraryHolder.store.add(word)) {
                notifySnackbar(scope, snackbarHostState, "已加入热词：$word")
            } else {
                notifySnackbar(scope, snackbarHostState, "「$word」已在热词库中")
            }
        }, composer, 8)
    }

}
