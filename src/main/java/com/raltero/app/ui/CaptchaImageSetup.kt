package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds a data URL and a modifier as a composable lambda that renders CaptchaImage with them.
 */
private class CaptchaImageSetup(
    private val dataUrl: String,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CaptchaImage(modifier, dataUrl)
    }
}
