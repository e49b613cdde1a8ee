/*
 * Shows the empty-state hint for the profile list: tap 新建 at the top right to create a profile
 * whose conversation is saved across restarts.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal object PsychHelpLambda6 : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(composable: ColumnScope) {
        val alpha = 12.sp
        // Arguments are positional (modifier, color, then alpha as fontSize), giving 12sp text on
        // 17sp lines inside 10dp padding.
        Text("还没有关注人档案。点击右上角「新建」，为每位关注人建立独立档案，对话将自动保存，重开 App 也能继续。", Modifier.padding(10.dp), Color(0xFF5A6472), alpha, lineHeight = 17.sp)
    }
}
