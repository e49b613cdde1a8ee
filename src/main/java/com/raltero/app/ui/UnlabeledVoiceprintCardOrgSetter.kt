/*
 * Writes each edited organization string into the shared orgText state, so readers of that state
 * recompose with it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * 未标注声纹卡片处理器 - 处理组织设置
 */
internal class UnlabeledVoiceprintCardOrgSetter(
    private val orgText: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(value: String) { orgText.value = value }
}
