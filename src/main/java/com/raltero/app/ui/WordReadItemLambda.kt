/*
 * Renders one lazy-list item as a rounded card whose colors come from goldTone(). The card's body
 * is a ReadCardContentLambda built from the lesson, the view model, the speaking flag, the read
 * mode and the translation toggle. showTranslation stays a MutableState, so the card body receives
 * a writable state rather than a plain value.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.raltero.app.data.Lesson
import com.raltero.app.viewmodel.WordReadMode
import com.raltero.app.viewmodel.WordViewModel
import shapes.CornerShapes

internal class WordReadItemLambda(private val lesson: Lesson, private val viewModel: WordViewModel, private val isSpeaking: State<Boolean>, private val readMode: State<WordReadMode>, private val showTranslation: MutableState<Boolean>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16) {
            val impl = composer as ComposerImpl
            if (impl.G()) {
                impl.W()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.k1_2.e(Modifier, 1f)
        // The card colors are computed from goldTone() on each composition of this item, not
        // stored once.
        val colors = androidx.compose.material3.j_2.I(goldTone(), composer, 0)
        // A new ReadCardContentLambda is built each time this item composes. It captures the same
        // lesson, view model and state holders, so the card body reads their current values.
        androidx.compose.material3.j_2.d(modifier, CornerShapes.of(16), colors, null, null,
            kotlin.jvm.internal.l_2.v(composer, -607392388,
                ReadCardContentLambda(lesson, viewModel, isSpeaking, readMode, showTranslation)), composer, 196614, 24)
}
}
