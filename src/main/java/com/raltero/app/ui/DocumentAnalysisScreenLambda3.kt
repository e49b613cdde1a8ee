/*
 * Builds the body of the introductory card that DocumentAnalysisScreenLambda4 wraps: a padded row
 * with an icon beside a title and a longer description of pasting or sharing documents for AI
 * summaries and saving them to a knowledge base. The icon and title both take their color from
 * progressTint(), so they stay matched to the card's tinted background.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.School

/** lambda-3: card content (Row + Icon + Spacer + Column of Texts). */
internal val DocumentAnalysisScreenLambda3: @Composable ColumnScope.() -> Unit = {
    Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null content description leaves the decorative icon unannounced by screen readers,
        // since the title text beside it carries the meaning.
        Icon(Icons.Default.School, null, modifier = Modifier.size(24.dp), tint = progressTint())
        Spacer(Modifier.width(10.dp))
        Column(horizontalAlignment = Alignment.Start) {
            Text("代使用者学习", color = progressTint(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(2.dp))
            // An 18.sp line height on 12.sp text gives 1.5× spacing, which keeps this long
            // description readable when it wraps over several lines.
            Text("粘贴或分享文档内容，AI 提取结构化学习概要；一键沉淀知识库（可检索，可被会话/报告/模拟拜访引用）", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, lineHeight = 18.sp)
        }
    }
}
