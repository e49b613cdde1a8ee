/*
 * Writes each edited title string into the shared titleText state, so readers of that state
 * recompose with it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 未标注声纹卡片处理器 - 处理题目设置
 */
internal class UnlabeledVoiceprintCardTitleSetter(
    private val titleText: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(value: String) { titleText.value = value }
}
