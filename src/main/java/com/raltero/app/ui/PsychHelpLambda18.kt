/*
 * Supplies a gray 取消 (Cancel) label as RowScope content, the shape of slot a text button's content
 * lambda takes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object PsychHelpLambda18 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(textButton: RowScope) {
        Text("取消", color = Color.Gray)
    }
}
