/*
 * Renders a lazy-list item with the parents' disclaimer: advice is not a school assessment or
 * diagnosis, and self-harm signs need professional help.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal val StudentGrowthScreenLambda21: @Composable (LazyItemScope.() -> Unit) = { Text("本模块面向家长，提供基于孩子行为数据的学习力观察与家庭培养建议，不替代学校评估，也不构成专业教育或心理诊断。如观察到孩子持续情绪低落、严重厌学或自伤信号，请按心理辅助模块升级处理并及时寻求专业帮助。", color = roseTone(), fontSize = TextSizes.size(10), lineHeight = TextSizes.size(15)) }
