/*
 * Wraps a suspend call, run with a CoroutineScope, that asks the WordViewModel to load the lesson
 * identified by lessonId.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.WordViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 副作用: 让 ViewModel 加载 lessonId 对应的课文
 */
internal class LessonLoadEffect(
    private val viewModel: WordViewModel,
    private val lessonId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadLesson(lessonId)
    }
}
