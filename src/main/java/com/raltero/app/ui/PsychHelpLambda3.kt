/*
 * Lays out the introductory panel of the supervision assistant. It shows a bold 14sp heading in
 * wordColor(), then a 12sp body: the counsellor describes the person of concern and the AI only
 * assists. Last comes an 11sp warning that content is analysed by cloud AI, so identifying details
 * must be left out.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object PsychHelpLambda3 : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(composable: ColumnScope) {
        // The 14dp padding sits inside the card that PsychHelpLambda4 supplies, and children stack
        // top-down, aligned to the start edge.
        Column(Modifier.padding(14.dp), Arrangement.Top, Alignment.Start) {
            Text("这是您的心理督导分析助手", color = wordColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            var modifier = Modifier
            var bodySize = 12.sp
            // An 18sp line height on 12sp text gives 1.5x spacing, and the \n\n splits the body
            // into two paragraphs.
            var bodyLineHeight = 18.sp
            Text("您作为咨询师/助人者，描述关注人的情况（可文字、可贴入咨询录音转写内容），AI 帮您分析问题、评估风险、给出干预建议。\n\nAI 仅作辅助分析，不诊断、不处方、不对关注人直接疏导，结论由您专业判断；高风险信号将提示转介。", color = Color(0xFF5A6472), fontSize = bodySize, lineHeight = bodyLineHeight)
            var noteSize = 11.sp
            // The warning uses 11sp text on 16sp lines and its own color, which sets it below and
            // apart from the body.
            var noteLineHeight = 16.sp
            Text("⚠ 内容将经云端 AI 分析，请勿包含可直接识别关注人身份的信息（姓名 / 电话 / 住址等）。", color = Color(0xFF9A6A6A), fontSize = noteSize, lineHeight = noteLineHeight)
        }
    }
}
