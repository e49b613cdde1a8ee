package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

private class OptionItemContent(private val option: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips redraw when skipping and no input changed; the text comes only from option.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text(text = option)
    }
}
