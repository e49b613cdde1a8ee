/*
 * Flips the shared showTranslation state on each call, so the tint in TranslationIcon follows it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// 翻译切换 lambda
internal class ToggleTranslation(
    private val showTranslation: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showTranslation.value = !showTranslation.value }
}
