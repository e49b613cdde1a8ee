/*
 * Renders the help dialog's confirm button as composable content. It builds the button's click
 * action from the dialog's shared states and remembers that action across recompositions.
 */
package com.raltero.app.ui

import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * 求助弹窗的确认按钮：点击时交给 SubmitHelpAction 处理
 */
internal class HelpButtonContent(
    private val onRequestHelp: (String, String) -> Unit,
    private val showCustomRole: MutableState<Boolean>,
    private val customRoleText: MutableState<String>,
    private val helpRole: MutableState<String>,
    private val helpInputText: MutableState<String>,
    private val showHelpDialog: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    @Override
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body when the change flags report no changed inputs and the composer allows
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-1230903788)
        // The remembered action is rebuilt only when the onRequestHelp instance changes or nothing
        // has been stored yet. The state holders are captured as they are.
        val invalid = composer.changedInstance(onRequestHelp)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
            onClick = SubmitHelpAction(onRequestHelp, showCustomRole, customRoleText, helpRole, helpInputText, showHelpDialog)
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val action = onClick as () -> Unit
        composer.endReplaceableGroup()
        ButtonKt.c(action, null, false, null, null, null, null, null, null, SessionScreenLambdas.helpSubmitButtonContent, composer, 805306368, 510)
    }
}
