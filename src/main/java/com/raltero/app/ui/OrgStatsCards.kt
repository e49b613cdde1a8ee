/*
 * Stateless building blocks for the organisation statistics page: the AI analysis card, a titled
 * list of analysis points, a department ranking row, a visit record card and its session-type
 * label. Each one formats the data object it receives. The two card functions only supply the
 * full-width Card with 12 dp corners and hand their body to a separate content object.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.DeptRanking
import com.raltero.app.data.OrgAiAnalysis
import com.raltero.app.data.VisitRecord

/** 组织拜访的 AI 分析结果卡片，内容见 AiAnalysisCardColumnContent。 */
@Composable
internal fun AiAnalysisCard(analysis: OrgAiAnalysis) {
    val content = AiAnalysisCardColumnContent(analysis)
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) { with(content) { invoke() } }
}

/** 分析结果的一组条目：带图标的标题，每条一行。 */
@Composable
internal fun AnalysisList(title: String, icon: ImageVector, color: Color, lines: List<String>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, modifier = Modifier.size(16.dp), tint = color)
        Spacer(Modifier.width(6.dp))
        Text(title, fontWeight = FontWeight.Medium, fontSize = 13.sp, color = color)
    }
    // Each line is indented 22 dp, the 16 dp icon plus the 6 dp spacer, so the bullets line up
    // under the title text; an empty list draws only the title row.
    for (line in lines) Text("• $line", fontSize = 12.sp, modifier = Modifier.padding(start = 22.dp, top = 2.dp))
}

/** 部门排行的一行：部门、拜访次数、平均评分、优秀率。 */
@Composable
internal fun DeptRankingRow(ranking: DeptRanking) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        // The department name takes the remaining width through weight, which pushes the figures
        // to the right edge.
        Text(ranking.department, fontSize = 12.sp, modifier = Modifier.weight(1f))
        Text(
            "${ranking.visitCount}次 · 均分${ranking.avgScore} · 优秀率${(ranking.excellentRate * 100).toInt()}%",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/** 拜访记录卡片，内容见 VisitRecordItemCardLambda。 */
@Composable
internal fun VisitRecordItem(record: VisitRecord) {
    val content = VisitRecordItemCardLambda(record)
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) { with(content) { invoke() } }
}

/** 拜访类型标签：练习为「模拟」，其余为「正式」。 */
@Composable
internal fun VisitRecordItemSessionContent(record: VisitRecord) {
    // Only the exact string practice gives 模拟; every other sessionType value shows 正式.
    Text(if (record.sessionType == "practice") "模拟" else "正式", Modifier.padding(horizontal = 5.dp, vertical = 1.dp), fontSize = 10.sp)
}
