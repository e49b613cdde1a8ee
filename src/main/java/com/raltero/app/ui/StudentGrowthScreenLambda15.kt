/*
 * Supplies a lazy-list item with a 12 sp message, colored by ThemeColors.roseTone(), saying there
 * are no records yet and inviting the user to photograph schoolwork.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object StudentGrowthScreenLambda15 {
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "还没有记录。拍一张孩子的作业、试卷、奖状、笔记或计划表，开始为孩子建立学习档案。",
            color = ThemeColors.roseTone(),
            fontSize = 12.sp
        )
    }
}
