/*
 * Renders the help dialog's cancel button, whose click action is built from the dialog visibility
 * state and the input text state.
 */
package com.raltero.app.ui

import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composer

/**
 * 求助弹窗的取消按钮
 */
internal class HelpDialogButtonContent(
    private val showHelpDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val helpInputText: androidx.compose.runtime.MutableState<String>,
) : Function2<Composer, Int, Unit> {
    @Override
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the same skip check as the confirm button, so unchanged inputs plus a skipping
        // composer end the group early.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-1230903260)
        var onClick = composer.rememberedValue()
        // No input is compared here, so the dismiss action is created on first composition only
        // and reused on every later one.
        if (onClick === Composer.Empty) {
            onClick = DismissHelpDialogAction(showHelpDialog, helpInputText)
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        composer.endReplaceableGroup()
        ButtonKt.y(action, null, false, null, null, null, null, null, null, SessionScreenLambdas.helpCancelButtonContent, composer, 805306374, 510)
    }
}
