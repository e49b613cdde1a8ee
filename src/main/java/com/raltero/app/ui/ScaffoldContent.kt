/*
 * Fills the scaffold's top bar by calling t_2.e with three lambdas, each wrapped by l_2.v under a
 * fixed key. The three are LessonTitleContent for the title, BackNavigationIconCompiled2 for
 * onBack, and TopBarActions for the toggles and speech. The same currentLesson, showLessonContent,
 * showTranslation, isSpeaking and words objects are passed down. As a result, the title, the icons
 * and the click handlers all read one shared set of state.
 */
package com.raltero.app.ui

import androidx.compose.material3.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.data.Lesson
import com.raltero.app.data.Word
import com.raltero.app.viewmodel.WordViewModel
import kotlin.jvm.internal.l_2

// Scaffold 顶栏：标题、返回按钮、操作按钮
internal class ScaffoldContent(
    private val currentLesson: State<Lesson?>,
    private val onBack: () -> Unit,
    private val showLessonContent: MutableState<Boolean>,
    private val showTranslation: MutableState<Boolean>,
    private val viewModel: WordViewModel,
    private val isSpeaking: State<Boolean>,
    private val words: State<List<Word>>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Returns before t_2.e when changed masked with 0xb is 2 and G() is true.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        t_2.e(
            l_2.v(composer, 836365870, LessonTitleContent(currentLesson)),
            null,
            l_2.v(composer, -1244217808, BackNavigationIconCompiled2(onBack)),
            l_2.v(composer, -186539559, TopBarActions(showLessonContent, showTranslation, viewModel, isSpeaking, currentLesson, words)),
            null,
            null,
            composer,
            3462,
            114
        )
    }
}
