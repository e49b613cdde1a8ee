/*
 * Draws the diagnosis summary body from shared state: a spinner while loading, an error text when
 * errorMsg is set, and otherwise a scrollable column built from the summary map. Loading wins over
 * an error, and an error wins over any summary. The day chips write days and start loadSummary.
 * That sets loading, so the spinner replaces the content until the fetch ends. Map fields are read
 * with safe casts and defaults, so a missing or mistyped value shows as zero or empty text, or
 * hides a card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DiagnosisSummaryBody(
    private val loading: MutableState<Boolean>,
    private val errorMsg: MutableState<String>,
    private val summary: MutableState<Map<String, Any?>?>,
    private val days: MutableState<Int>,
    private val scope: CoroutineScope
) : @Composable (PaddingValues) -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(padding: PaddingValues) {
        // This is checked first, so a reload started from the chips replaces the whole summary
        // with this spinner even though the old summary is still held.
        if (loading.value) {
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator()
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(text = "AI正在分析...", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
                }
            }
        } else if (errorMsg.value.isNotEmpty()) {
            // Reached only when not loading. loadSummary clears errorMsg when it starts, so a
            // stale error disappears once a reload begins.
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(text = errorMsg.value, color = MaterialTheme.colorScheme.error)
            }
        } else {
            // When nothing is loading, there is no error and the summary is null, the early return
            // draws nothing at all.
            val s = summary.value ?: return
            // The outer padding comes before verticalScroll, so the scaffold insets stay fixed.
            // The 16dp padding after it sits inside the scrolled content and scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The day ranges are fixed, and the chip whose value equals days is selected.
                    // A tap sets days before launching the load, so the new chip shows as selected
                    // on the next recomposition. loadSummary receives d directly instead of
                    // reading days.
                    listOf(7, 30, 90).forEach { d ->
                        FilterChip(
                            selected = days.value == d,
                            onClick = {
                                days.value = d
                                scope.launch { loadSummary(d, loading, errorMsg, summary) }
                            },
                            label = { Text(text = "${d}天") })
                    }
                }
                // Any numeric type is accepted and truncated by toInt, so 12.0 gives 12. A missing
                // or non-number value gives 0, which leads to the empty-state branch.
                val totalRecords = (s["totalRecords"] as? Number)?.toInt() ?: 0
                if (totalRecords == 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(32.dp), contentAlignment = Alignment.Center
                    ) {
                        // Uses the message string from the summary when present, and otherwise the
                        // fixed fallback text.
                        Text(
                            text = s["message"] as? String ?: "暂无诊断记录",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                        )
                    }
                } else {
                    // Overview
                    SummaryCard(
                        "总体统计 (" + (s["dateRange"] ?: "") + ")"
                    ) {
                        // Missing counts default to 0 and missing rates to 0.0.
                        val totalQuestions = (s["totalQuestions"] as? Number)?.toInt() ?: 0
                        val totalCorrect = (s["totalCorrect"] as? Number)?.toInt() ?: 0
                        val avgAccuracy = (s["avgAccuracy"] as? Number)?.toDouble() ?: 0.0
                        val avgScoreRate = (s["avgScoreRate"] as? Number)?.toDouble() ?: 0.0
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                            BigStat("诊断次数", totalRecords.toString())
                            BigStat("总题数", totalQuestions.toString())
                            // Rates are printed as a Double with a percent sign and no rounding,
                            // so 85 becomes "85.0%" and 66.6667 becomes "66.6667%".
                            BigStat("正确率", "$avgAccuracy%")
                            BigStat("得分率", "$avgScoreRate%")
                        }
                    }
                    // Weak points
                    @Suppress("UNCHECKED_CAST")
                    val weakPoints = s["weakPoints"] as? List<Map<String, Any?>> ?: emptyList()
                    // A missing or non-list weakPoints value yields an empty list, and then the
                    // whole card is skipped. The as? cast checks only that the value is a List,
                    // not its element types.
                    if (weakPoints.isNotEmpty()) {
                        SummaryCard("薄弱知识点排行") {
                            // Entries are shown in list order and numbered from 1, so the order of
                            // the received list defines the ranking.
                            for ((index, wp) in weakPoints.withIndex()) {
                                val name = wp["name"] as? String ?: ""
                                val count = (wp["count"] as? Number)?.toInt() ?: 0
                                Text("${index + 1}. $name (${count}次)", fontSize = 14.sp)
                            }
                        }
                    }
                    // Error types
                    @Suppress("UNCHECKED_CAST")
                    val errorTypes = s["errorTypes"] as? List<Map<String, Any?>> ?: emptyList()
                    // Same rule as for weak points: without error-type entries there is no card.
                    // Each entry shows its label and count, with a blank label and 0 when they are
                    // absent.
                    if (errorTypes.isNotEmpty()) {
                        SummaryCard("错误类型分布") {
                            for (et in errorTypes) {
                                val label = et["label"] as? String ?: ""
                                val count = (et["count"] as? Number)?.toInt() ?: 0
                                Text("$label: ${count}次", fontSize = 14.sp)
                            }
                        }
                    }
                    // Score trend
                    @Suppress("UNCHECKED_CAST")
                    val scoreTrend = s["scoreTrend"] as? List<Map<String, Any?>> ?: emptyList()
                    if (scoreTrend.isNotEmpty()) {
                        SummaryCard("得分趋势") {
                            for (t in scoreTrend) {
                                // take(10) keeps at most the first 10 characters of the date text
                                // and leaves shorter strings whole.
                                val date = (t["date"] as? String)?.take(10) ?: ""
                                val score = (t["score"] as? Number)?.toInt() ?: 0
                                val maxScore = (t["maxScore"] as? Number)?.toInt() ?: 0
                                val rate = (t["rate"] as? Number)?.toDouble() ?: 0.0
                                // score and maxScore are truncated to Int while rate keeps its
                                // fraction. For example, score 45.5, maxScore 50 and rate 91.0
                                // print as 45/50 (91.0%).
                                Text("$date  $score/$maxScore ($rate%)", fontSize = 13.sp)
                            }
                        }
                    }
                    // Habit trend
                    @Suppress("UNCHECKED_CAST")
                    val habitTrend = s["habitTrend"] as? List<Map<String, Any?>> ?: emptyList()
                    if (habitTrend.isNotEmpty()) {
                        SummaryCard("学习习惯变化") {
                            for (h in habitTrend) {
                                val date = (h["date"] as? String)?.take(10) ?: ""
                                val reading = (h["readingHabit"] as? Number)?.toInt() ?: 0
                                val writing = (h["writingHabit"] as? Number)?.toInt() ?: 0
                                val checking = (h["checkingHabit"] as? Number)?.toInt() ?: 0
                                // The /5 denominator is fixed text. The habit numbers are shown as
                                // received after toInt and are not limited to 0..5.
                                Text("$date  审题$reading/5  书写$writing/5  检查$checking/5", fontSize = 13.sp)
                            }
                        }
                    }
                    // Suggestions
                    @Suppress("UNCHECKED_CAST")
                    val suggestions = s["suggestions"] as? List<String> ?: emptyList()
                    // Only the list type is checked here. Each suggestion is placed into the text
                    // by a string template and numbered from 1 beside an icon.
                    if (suggestions.isNotEmpty()) {
                        SummaryCard("AI分析建议") {
                            for ((index, sug) in suggestions.withIndex()) {
                                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                                    // contentDescription is null, so accessibility services skip
                                    // the icon, which only marks each suggestion.
                                    Icon(androidx.compose.material.icons.Icons.Default.Insights, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text("${index + 1}. $sug", fontSize = 14.sp)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
