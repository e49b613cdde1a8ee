package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 顶栏操作按钮的点击 lambda：
 * - ToggleLessonContent: showLessonContent = !showLessonContent
 * - ToggleTranslation: showTranslation = !showTranslation
 * - SpeakAction: 语音朗读切换 + 课文/词列表文本拼接
 */

// 课文切换 lambda
internal class ToggleLessonContent(
    private val showLessonContent: MutableState<Boolean>
) : () -> Unit {
    /**
     * Each call flips the current value, so two taps restore it; nothing here ever resets it.
     */
    override fun invoke() { showLessonContent.value = !showLessonContent.value }
}
