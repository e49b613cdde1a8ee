/*
 * Turns a review JSON string into the practice review screen. PracticeReviewContent parses the
 * string once per distinct value, pulls typed values out of the untyped Gson map with safe casts,
 * turns the 0–10 overall score into a 0–100 integer and a colour band, and passes everything to
 * PracticeReviewLazyContent inside a LazyColumn. The other composables are building blocks: a
 * score header, a quoted moment, a labelled score bar and a titled list card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import kotlin.math.roundToInt

/**
 * 练习复盘正文：解析点评 JSON（overallScore 为 0-10 分，显示为百分制），按固定顺序排出各卡片。
 * JSON 读不出来时按空点评显示。
 */
@Composable
fun PracticeReviewContent(
    reviewJson: String,
    mode: String,
    sceneName: String,
    durationSeconds: Int,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    contentPadding: PaddingValues,
) {
    // Keyed on reviewJson, so parsing runs again only when the string changes. Any parse failure,
    // or a result that is not a map, falls back to an empty map, so every lookup below just sees
    // missing keys.
    val review = remember(reviewJson) {
        try { Gson().fromJson(reviewJson, Map::class.java) as Map<*, *> } catch (e: Exception) { null } ?: emptyMap<String, Any>()
    }
    // A key that is missing or is not a list gives an empty list, and null elements are dropped.
    fun list(key: String): List<Any> = (review[key] as? List<*>)?.filterNotNull().orEmpty()
    // Gson reads JSON numbers into a Map as Double. The value is multiplied by 10 and rounded:
    // 7.25 → 72.5 → 73, since roundToInt rounds halves up. A missing or non-numeric value gives 0.
    val score = (((review["overallScore"] as? Number)?.toDouble() ?: 0.0) * 10).roundToInt()
    // Bands are 80 and above, 60 to 79, and below 60. Score 73 takes the middle colour, and the 0
    // from an empty review takes the last.
    val scoreColor = when {
        score >= 80 -> Color(0xFF2E7D32)
        score >= 60 -> Color(0xFFF57C00)
        else -> Color(0xFFD32F2F)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(contentPadding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // skillScores keeps only entries with String keys and non-null values. The values stay
        // untyped, and a non-string summary becomes "".
        PracticeReviewLazyContent(
            strengths = list("strengths"),
            improvements = list("improvements"),
            keyMoments = list("keyMoments"),
            scoreColor = scoreColor,
            score = score,
            sceneName = sceneName,
            mode = mode,
            durationSeconds = durationSeconds,
            summary = review["summary"] as? String ?: "",
            skillScores = (review["skillScores"] as? Map<*, *>).orEmpty().entries
                .mapNotNull { (k, v) -> if (k is String && v != null) k to v else null }.toMap(),
            onBack = onBack,
            onRetry = onRetry,
        )
    }
}

/** 复盘头部：综合评分、场景、练习模式与用时。 */
@Composable
internal fun ColumnScope.PracticeReviewScoreCard(scoreColor: Color, score: Int, sceneName: String, mode: String, durationSeconds: Int) {
    Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("综合评分", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        Text("$score", color = scoreColor, fontSize = 44.sp, fontWeight = FontWeight.Bold)
        // Duration splits into whole minutes and leftover seconds without zero padding: 125 s
        // shows as 2分5秒. A blank scene name falls back to the default label.
        Text(
            "${sceneName.ifBlank { "模拟拜访" }} · ${if (mode == "ai_manager") "AI扮演拜访人" else "AI扮演被拜访者"} · " +
                "用时 ${durationSeconds / 60}分${durationSeconds % 60}秒",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
        )
    }
}

/** 一条关键话术：good 为绿色，其余为橙色。 */
@Composable
internal fun MomentCard(quote: String, comment: String, type: String) {
    // Only the exact string "good" gets the first colour; any other type, including an empty one,
    // gets the second.
    val color = if (type == "good") Color(0xFF2E7D32) else Color(0xFFF57C00)
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = color.copy(alpha = 0.08f)) {
        Column(Modifier.padding(12.dp)) {
            // A blank quote or comment is left out. If both are blank, only the empty tinted
            // surface with its padding remains.
            if (quote.isNotBlank()) Text("「$quote」", color = color, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            if (comment.isNotBlank()) Text(comment, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp))
        }
    }
}

/** 一项技能得分：标签、分值与按 max 折算的进度条。 */
@Composable
internal fun SkillScoreBar(label: String, score: Double, max: Double) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text(label, fontSize = 13.sp, modifier = Modifier.weight(1f))
            // "%.1f" uses the default locale, so 8.46 shows as 8.5, and the decimal separator
            // follows the device settings.
            Text("%.1f".format(score), fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(4.dp))
        // The fill is score / max, clamped to 0–1. For example, 7.5 of 10 fills 75%, and a score
        // above max just shows a full bar.
        LinearProgressIndicator(progress = { (score / max).toFloat().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
    }
}

/** 亮点 / 改进建议卡片（也即 ReportListCard）：底色卡片里是第一版的 ReportListCardContent（图标标题加编号列表）。 */
@Composable
internal fun FeedbackSection(title: String, icon: ImageVector, color: Color, background: Color, items: List<String>) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), colors = CardDefaults.cardColors(containerColor = background)) {
        // The lambda returned by ReportListCardContent is invoked with this Card's ColumnScope as
        // receiver.
        ReportListCardContent(items, icon, color, title)(this)
    }
}
