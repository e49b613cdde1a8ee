/*
 * Renders one certification standard as a card. It takes the score column named by the standard's
 * category from every skill record and averages it. That average is shown against the passing
 * score, both as text and as a progress bar. The practice count shown is the size of the whole
 * record list, not a count for the category. The delete button appears only when isAdmin is true.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.CertificationStandard
import com.raltero.app.data.SkillScoreRecord

/** 一条达标标准：门槛、我在该维度的平均分与进度；管理员可删除。平均分的取法与 refreshCertificationBadges 相同。 */
@Composable
internal fun StandardCard(
    standard: CertificationStandard,
    skillRecords: List<SkillScoreRecord>,
    isAdmin: Boolean,
    onDelete: () -> Unit
) {
    // An unknown category gives an empty list, so the average reads 0.0 and the bar stays empty.
    // "overall" takes each record's overallScore rather than one stage column.
    val scores = when (standard.category) {
        "opening" -> skillRecords.map { it.opening }
        "discovery" -> skillRecords.map { it.discovery }
        "recommendation" -> skillRecords.map { it.recommendation }
        "objection" -> skillRecords.map { it.objection }
        "closing" -> skillRecords.map { it.closing }
        "overall" -> skillRecords.map { it.overallScore }
        else -> emptyList()
    }
    // average() on an empty list gives NaN, so this guard keeps the text at 0.0 when there are no
    // records.
    val average = if (scores.isNotEmpty()) scores.average() else 0.0
    // The bar is the average divided by the threshold, clamped to 0..1. An average of 72 against a
    // passing score of 80 fills 0.9 of it, and 95 against 80 clamps to 1. A passing score of zero
    // or below leaves the bar empty, so there is no division by zero.
    val progress = if (standard.passingScore > 0) (average / standard.passingScore).toFloat().coerceIn(0f, 1f) else 0f
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(standard.categoryName, fontWeight = FontWeight.SemiBold)
                    Text("平均分 ≥ ${standard.passingScore}，练习 ≥ ${standard.minPracticeCount} 次", fontSize = 12.sp)
                }
                if (isAdmin) TextButton(onClick = onDelete) {
                    Text("删除", color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                }
            }
            // %.1f rounds to one decimal, so 72.46 shows as 72.5. The count is every record,
            // whatever the standard's category.
            Text("我的平均分 ${"%.1f".format(average)} · 练习 ${skillRecords.size} 次", fontSize = 12.sp)
            LinearProgressIndicator(progress = StandardCardLambda(progress), modifier = Modifier.fillMaxWidth().padding(top = 6.dp))
        }
    }
}
