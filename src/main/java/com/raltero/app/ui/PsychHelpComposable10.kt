/*
 * Renders a sample hint in 11 sp muted text inside a lazy list item. The escaped quotes keep the
 * example's quotation marks inside the string literal.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

val PsychHelpComposable10: @Composable LazyItemScope.() -> Unit =  {
                    Text("示例：\"这位关注人是 35 岁职场女性，最近常说自己没用、睡不好，跟同事关系紧张，想辞职…\"", fontSize = 11.sp, color = Color(0xFF98A1AE))
                }
