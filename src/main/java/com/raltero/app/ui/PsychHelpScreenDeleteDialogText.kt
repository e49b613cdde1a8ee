/*
 * Renders the delete-confirmation message for one profile in small fixed-color text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class PsychHelpScreenDeleteDialogText(private val target: PsychProfile) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The target profile's name is spliced into the message.
        Text(text = "将删除「${target.name}」的全部对话记录（云端同步删除，不可恢复）。确认删除？",
            color = Color(4282008144), fontSize = 13.sp, lineHeight = 19.sp)
    }
}
