/*
 * Lays out three icon buttons through j_2.p: the lesson-content toggle, the translation toggle and
 * speech. The two toggle callbacks are stored in the composition the first time and handed back on
 * later invokes. SpeakAction, by contrast, is built anew on every invoke. Each icon is its own
 * composable wrapped by l_2.v under a fixed key and shares its state objects with the matching
 * click handler.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.g1_2
import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.i_2
import com.raltero.app.data.Lesson
import com.raltero.app.data.Word
import com.raltero.app.viewmodel.WordViewModel
import kotlin.jvm.internal.l_2

// 顶栏操作按钮（课文切换 + 翻译切换 + 语音朗读）
internal class TopBarActions(
    private val showLessonContent: MutableState<Boolean>,
    private val showTranslation: MutableState<Boolean>,
    private val viewModel: WordViewModel,
    private val isSpeaking: State<Boolean>,
    private val currentLesson: State<Lesson?>,
    private val words: State<List<Word>>
) : (g1_2, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(topBar: g1_2, composer: Composer, changed: Int) {
        // This three-argument body masks changed with 0x51 and compares it with 16, unlike the 0xb
        // and 2 check in the two-argument bodies.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val composerImpl = composer as ComposerImpl
        // 课文切换（点击回调缓存在组合中）
        composerImpl.d0(801502854)
        // On the first invoke, R() yields i_2.a, so a ToggleLessonContent is created and stored
        // with p0. Later invokes get that same instance back from R().
        var rememberedToggleLessonContent = composerImpl.R()
        val empty = i_2.a
        if (rememberedToggleLessonContent === empty) {
            rememberedToggleLessonContent = ToggleLessonContent(showLessonContent)
            composerImpl.p0(rememberedToggleLessonContent)
        }
        val onToggleLessonContent = rememberedToggleLessonContent as () -> Unit
        composerImpl.t(false)
        j_2.p(onToggleLessonContent, null, false, null, null,
            l_2.v(composerImpl, -1373496228, LessonContentIcon(showLessonContent)), composerImpl, 196614, 30)
        // 翻译切换（点击回调缓存在组合中）
        composerImpl.d0(801503265)
        // Same pattern under key 801503265 for ToggleTranslation, comparing against the i_2.a
        // value read once above.
        var rememberedToggleTranslation = composerImpl.R()
        if (rememberedToggleTranslation === empty) {
            rememberedToggleTranslation = ToggleTranslation(showTranslation)
            composerImpl.p0(rememberedToggleTranslation)
        }
        val onToggleTranslation = rememberedToggleTranslation as () -> Unit
        composerImpl.t(false)
        j_2.p(onToggleTranslation, null, false, null, null,
            l_2.v(composerImpl, 819240581, TranslationIcon(showTranslation)), composerImpl, 196614, 30)
        // 语音朗读
        j_2.p(SpeakAction(viewModel, isSpeaking, currentLesson, words), null, false, null, null,
            l_2.v(composerImpl, 1720308516, SpeakIcon(isSpeaking)), composerImpl, 196608, 30)
    }
}
