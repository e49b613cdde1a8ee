/*
 * Renders the body of a risk-warning card for a psych-help message: a warning icon with a bold
 * heading, then a paragraph that quotes the message's risk keywords and the UI state's hotline
 * next to safety steps, then a small note that a preliminary analysis follows. The class only
 * holds the message and UI state, and the composable reads both each time it composes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning

internal class PsychHelpRiskCardContent(
    private val msg: PsychHelpMessage,
    private val ui: PsychHelpUiState,
    ) {
        @Composable
        fun ColumnScope.Content() {
            val noteFg = Color(0xFF9A6A6A)
            val mutedFg = Color(0xFF8A2E2E)
            Column(modifier = Modifier.padding(14.dp)) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null, so accessibility services skip the icon and rely
                    // on the heading text beside it.
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = proseColor()
                    )
                    Spacer(modifier = Modifier.size(6.dp))
                    Text(text = "检测到高风险信号，请立即关注", color = proseColor(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(modifier = Modifier.height(6.dp))
                // Both values are inserted through string templates as their string forms; the
                // "\n\n" separates the warning sentence from the three bullet lines.
                Text(
                    text = "关注人表述中出现「${msg.riskKeywords}」等高危词汇。请立即确认其安全，必要时陪同并联系专业帮助：\n\n" +
                        "· 心理援助热线：${ui.hotline}\n" +
                        "· 当地精神卫生中心 / 急诊\n" +
                        "· 不要让其独处，移除危险物品",
                    color = mutedFg,
                    fontSize = 12.sp,
                    lineHeight = 18.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "以下为风险提示后的初步分析，请以安全处置为第一优先。",
                    color = noteFg,
                    fontSize = 11.sp
                )
            }
        }
    }
